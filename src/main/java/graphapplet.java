/*
 * Animates a generated image inside an applet. init builds a zygot sized to the applet, and start
 * launches a thread that requests a repaint every 20 ms. Each paint draws a new frame from
 * zygot.trace. stop clears visible, which ends the thread loop and makes update skip drawing.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class graphapplet extends Applet implements Runnable
{

    public int w;
    public int h;
    public int t;
    public zygot zygo;
    public boolean visible;
    public Image img;

    public graphapplet()
    {
    }

    public void stop()
    {
        visible = false;
    }

    public void paint(Graphics g)
    {
        // Every trace call also advances zygot's phases, so each repaint shows a moved pattern.
        g.drawImage(createImage(new MemoryImageSource(w, h, zygo.trace(w,h), 0, w)), 0, 0, this);
    }

    public void update(Graphics g)
    {
        if(visible) paint(g);
    }

    public void start()
    {
        t = 0;
        visible = true;
        new Thread(this).start();
    }

    public void run()
    {
        // Asks for a new frame until stop clears visible.
        while(visible)
        {
            repaint();
            try { Thread.sleep(20); } catch(InterruptedException e) { return; }
        }
    }

    public void init()
    {
        w = size().width;
        h = size().height;

        zygo = new zygot(w,h);
    }
}
