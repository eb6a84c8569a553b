/*
 * JUnit tests for graphapplet that check its painting and its lens animation, read through the
 * nine phase fields of its zygot. Helpers build and start an applet, paint one update into an
 * off-screen image, and copy the phases. Tests compare phase copies taken before and after a call,
 * or some time apart.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import org.junit.Test;

// Runs under a display (xvfb-run on a headless machine): an Applet can't be made without one.
public class graphappletTest
{

    /**
     * Runs init before start, the applet lifecycle order; the first two tests build their applet
     * here.
     */
    graphapplet started(int w, int h)
    {
        graphapplet a = new graphapplet();
        a.setSize(w, h);
        a.init();
        a.start();
        return a;
    }

    BufferedImage update(graphapplet a)
    {
        // A fresh TYPE_INT_ARGB image holds 0, fully transparent, in every pixel, so any pixel
        // update leaves untouched still reads 0.
        BufferedImage img = new BufferedImage(a.w, a.h, BufferedImage.TYPE_INT_ARGB);
        a.update(img.getGraphics());
        return img;
    }

    double[] phases(zygot z)
    {
        return new double[] {z.phase1, z.phase2, z.phase3, z.phase4, z.phase5, z.phase6, z.phase7, z.phase8, z.phase9};
    }

    @Test
    public void updatePaintsTheWholeAreaAndMovesTheLenses()
    {
        graphapplet a = started(64, 48);
        double[] before = phases(a.zygo);
        BufferedImage img = update(a);
        a.stop();
        for(int y=0;y<a.h;y++)
            for(int x=0;x<a.w;x++)
                assertEquals(0xff, img.getRGB(x, y) >>> 24);
        assertFalse(java.util.Arrays.equals(before, phases(a.zygo)));
    }

    @Test
    public void updateAfterStopNeitherPaintsNorTraces()
    {
        graphapplet a = started(64, 48);
        a.stop();
        double[] before = phases(a.zygo);
        BufferedImage img = update(a);
        assertEquals(0, img.getRGB(10, 10));
        // A tolerance of 0.0 requires every phase to be exactly unchanged.
        assertArrayEquals(before, phases(a.zygo), 0.0);
    }

    @Test
    public void runningAppletAnimatesUntilStoppedAndAgainAfterStart() throws Exception
    {
        graphapplet a = new graphapplet();
        Frame f = new Frame();
        f.add(a);
        a.setSize(160, 120);
        a.init();
        f.setSize(200, 160);
        f.setVisible(true);
        try {
            a.start();
            double[] first = phases(a.zygo);
            // Waits so the running applet can advance on its own; the later 300 ms pair checks
            // that nothing moves after stop.
            Thread.sleep(500);
            assertFalse(java.util.Arrays.equals(first, phases(a.zygo)));
            a.stop();
            Thread.sleep(300);
            double[] stopped = phases(a.zygo);
            Thread.sleep(300);
            assertArrayEquals(stopped, phases(a.zygo), 0.0);
            a.start();
            Thread.sleep(500);
            assertFalse(java.util.Arrays.equals(stopped, phases(a.zygo)));
        } finally {
            a.stop();
            f.dispose();
        }
    }
}
