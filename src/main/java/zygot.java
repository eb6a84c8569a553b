/**
 * Renders animated interference frames: three moving centers each add a sine of pixel distance,
 * and the sum indexes a 1024-entry color table. The constructor builds the table and randomizes
 * phases and rates. Each trace call fills the shared pix buffer and then advances every phase, so
 * successive calls animate. trace must get the same w and h as the constructor, since pix holds
 * exactly w*h entries.
 */
public class zygot{

	private int[] pix;
	private int[] co;

	double phase1,phase2,phase3,phase4,phase5,phase6,phase7,phase8,phase9;
	double rate1,rate2,rate3,rate4,rate5,rate6,rate7,rate8,rate9;
    int max;

	zygot(int w,int h) {

		pix = new int[w*h];
		co = new int[1024];

		palette();

		// initialize the lens positions and rates and distortion amounts
		phase1 = 10.0*Math.random();
		phase2 = 10.0*Math.random();
		phase3 = 10.0*Math.random();
		phase4 = 10.0*Math.random();
		phase5 = 10.0*Math.random();
		phase6 = 10.0*Math.random();
		phase7 = 10.0*Math.random();
		phase8 = 10.0*Math.random();
		phase9 = 10.0*Math.random();

		rate1 = 0.05*Math.random();
		rate2 = 0.05*Math.random();
		rate3 = 0.05*Math.random();
		rate4 = 0.05*Math.random();
		rate5 = 0.05*Math.random();
		rate6 = 0.05*Math.random();
		rate7 = 0.05*Math.random();
		rate8 = 0.05*Math.random();
		rate9 = 0.05*Math.random();

        // max is the larger side, so the centers computed in trace range from -max to max and can
        // lie outside the image.
        if (w > h) { max = w;}
		else {max = h;}
	}

	private void palette() {

		int i,j;
		int r,g,b;

        // Color
        double pr = (10.0+150.0*Math.random());
        double pg = (10.0+150.0*Math.random());
        double pb = (10.0+150.0*Math.random());
        double dr = 7.0*Math.random();
        double dg = 7.0*Math.random();
        double db = 7.0*Math.random();

		i=0;
		// Sixteen cycles of 64 entries fill all 1024 slots: 32 brightening, then 32 darkening. The
		// hue drifts with i through sines whose periods are set by pr, pg and pb.
		for(int k=0;k<16;k++) {
       		for(j=0;j<32;j++) {
            		// Brightness scales with j/32, so j=0 gives black and j=31 gives about 97% of
            		// full.
            		r=(int)((Math.sin(i/pr+dr)+1.0)/2.0*j/32.0*255.99);
            		g=(int)((Math.sin(i/pg+dg)+1.0)/2.0*j/32.0*255.99);
            		b=(int)((Math.sin(i/pb+db)+1.0)/2.0*j/32.0*255.99);
            		co[i++]=0xff000000+(r<<16)+(g<<8)+b;
			}
        	for(j=31;j>=0;j--) {
            		r=(int)((Math.sin(i/pr+dr)+1.0)/2.0*j/32.0*255.99);
            		g=(int)((Math.sin(i/pg+dg)+1.0)/2.0*j/32.0*255.99);
            		b=(int)((Math.sin(i/pb+db)+1.0)/2.0*j/32.0*255.99);
            		co[i++]=0xff000000+(r<<16)+(g<<8)+b;
        	}
		}
	}

	public int[] trace(int w,int h) {

		int x1,y1,x2,y2,x3,y3;
		double z1,z2,z3;
		int x,y,ii;
		double b;

		x1 = (int)(max*Math.sin(phase1));
		y1 = (int)(max*Math.sin(phase2));
		x2 = (int)(max*Math.sin(phase3));
		y2 = (int)(max*Math.sin(phase4));
		x3 = (int)(max*Math.sin(phase5));
		y3 = (int)(max*Math.sin(phase6));

		// z values stay in 50..150 and set the ring spacing around each center.
		z1 = (100.0+50.0*Math.sin(phase7));
		z2 = (100.0+50.0*Math.sin(phase8));
		z3 = (100.0+50.0*Math.sin(phase9));

		// Calculate
		for(y=0;y<h;y++) {
			ii = y*w;
			for(x=0;x<w;x++) {
				b = 0.0;
				b += (1.0+Math.sin(Math.sqrt((x-x1)*(x-x1)+(y-y1)*(y-y1))/z1));
				b += (1.0+Math.sin(Math.sqrt((x-x2)*(x-x2)+(y-y2)*(y-y2))/z2));
				b += (1.0+Math.sin(Math.sqrt((x-x3)*(x-x3)+(y-y3)*(y-y3))/z3));
				// Each term lies in 0..2, so b is in 0..6 and the index is in 0..1023; b=6 gives
				// exactly 1023.
				pix[ii++]=co[(int)(b*1023.0/6.0)];
			}
		}

		phase1+=rate1;phase2+=rate2;phase3+=rate3;
		phase4+=rate4;phase5+=rate5;phase6+=rate6;
		phase7+=rate7;phase8+=rate8;phase9+=rate9;

		// The same array is returned on every call, so the next trace overwrites the previous
		// frame.
		return pix;
	}
}
