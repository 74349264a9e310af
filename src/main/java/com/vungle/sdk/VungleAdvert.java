package com.vungle.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * Shows an ad as stages 1 to 3 held in g; stage 4 ends it.
 */
public class VungleAdvert extends Activity {
    // Set once the ad has been reported and closed.
    private boolean c = false;

    // Two-slot flipper holding the current and the previous stage view.
    private ViewFlipper d = null;
    /**
     * nextSlot is the flipper slot, 0 or 1, that the next stage goes into; filled marks which
     * slots already hold a view.
     */
    private int nextSlot = 0;
    private Boolean[] filled = { false, false };

    // Current stage number.
    int g;
    
    // Start time of the ad in elapsed realtime.
    private long h = Long.MIN_VALUE;

    // Whether the activity is resumed and whether it has window focus.
    boolean i = false;
    boolean j = false;
    
    // Current and previous stage.
    v a = null;
    v b = null;

    // Takes a copy of the current tracking entry and resets it.
    static j takeTracking() {
        j snapshot = new j();
        snapshot.a = ay.d().a;
        snapshot.b = ay.d().b;
        snapshot.c = ay.d().c;
        // Resetting after copying hands each entry out only once.
        ay.a(new j());
        return snapshot;
    }

    // Falls back to the configured targets when none is given, then runs it on the UI thread.
    static void openTarget(VungleAdvert advert, String target) {
        Config config = ay.a().config;
        // Fallback order is the given target, then config.d, then config.c.
        if (TextUtils.isEmpty(target)) {
            target = config.d;
            if (TextUtils.isEmpty(target)) {
                target = config.c;
            } else {
                String defaultTarget = config.c;
                com.vungle.sdk.a.a.f.a();
                com.vungle.sdk.a.a.f.a(defaultTarget);
            }
        }
        advert.runOnUiThread(new q(advert).a(target));
    }

    final void b() {
        if (!c()) {
            g++;
        }
    }
    
    static String a(String fileName) {
    	return fileName != null ? ("file://" + fileName) : null;
    }

    /**
     * Stage 4 and above is terminal; b() never moves g past it.
     */
    private boolean c() {
        return g >= 4;
    }
    
    /**
     * Returns null when a stage has no view; d() then skips to the next stage.
     */
    private v a(int s) {
    	switch (s) {
    	
    	case 0:
    	  return null;
    	
    	case 1: {
    		aj ad = aj.e();
    		if (ad == null) return null;
       		String vidFile = a(ad.a.c());
       		try {
    			return new x(this, vidFile, new r(this));
    		} catch (v.a e) {
    			// If creating the video view failed just advance stages.
    			return null;
    		}
    	}
    	case 2: {
        	String creative = aj.e().a.b();
        	
        	int rowCount = ay.a().config.l;
        	int colCount = ay.a().config.k;
     	
        	y stage;
			try {
				stage = new y(this, creative, rowCount, colCount, new s(this));
			} catch (v.a e) {
				return null;
			}
			stage.a(ak.F);
			return stage;
    	}
    	case 3: {    	
        	String imageFile = a(aj.e().a.d());
       		try {
    			return new w(this, imageFile, new t(this));
    		} catch (v.a e) {
    			// If creating the image view failed end the stage.
    			return null;
    		}
    	}
    	case 4: {
    		return null;
    	}
    	}
    	return null;
    }

    final void d() {
        // Create the stage, skipping errors if needed.
        for(;;) {
            v nextStage = a(g);
            if (nextStage == null) {
                a = null;
                if (c()) {
                    // At the end of the ad. 
                    e();
                    finish();
                    return;
                }
                
                // Apparently creating that view isn't possible, advancing to
                // the next stage.
                b();
                
                continue;
            } else {
            	// b keeps the previous stage only when no stage was skipped in between, since a is
            	// cleared on a null stage.
            	b = a;
            	a = nextStage;
            }
            break;
        }     

        // Alternating slots keeps at most two children. The new view replaces the one from two
        // stages back, while the previous view stays for its fade-out. For example, stages fill
        // slots 0, 1, then 0 again.
        if(filled[nextSlot]) {
            d.removeViewAt(nextSlot);
        }
         
        filled[nextSlot] = true;
        d.addView(a.a(), nextSlot);
        d.setDisplayedChild(nextSlot);
        nextSlot = 1 - nextSlot;
    }
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
                
        try {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Restoring stage and start keeps the ad on the same stage after recreation and
            // measures view duration from the first start.
            if(icicle != null) {
                g = icicle.getInt("stage");
                h = icicle.getLong("start");
            } else {
                g = 0;
                h = SystemClock.elapsedRealtime();

                b();
            }
            ak.a(true);

            d = new m(this);
            // Slide in left to right.
            d.setInAnimation(this, android.R.anim.slide_in_left);
            d.setOutAnimation(this, android.R.anim.fade_out);
            // Animate the first view as well.
            d.setAnimateFirstView(true);
            // Listen for the end of the in-animation of a stage.
            d.getInAnimation().setAnimationListener(new u(this));

            // requestWindowFeature has to run before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
                       
            setContentView(d);
            
            // Jumping to stage 4 makes d() report and finish without showing a stage.
            if (ba.f(ak.e()) != null) {
                g = 4;
            }

            d();
        } catch (Throwable t) {
            ay.a(t);
            
            // Something went wrong, but the ad still has to be reported and closed.
            g = 4;
            e();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("stage", g);
        outState.putLong("start", h);
    }
    
    @Override
    public void onBackPressed() {
        e();
        super.onBackPressed();
    }
    
    private void e() {
        // Back press, the end of the ad and errors in onCreate all call e().
        if (c) return;
        
        // Update the view duration since we know it.
        long viewDuration = SystemClock.elapsedRealtime() - h;
        
        // Save this off so we don't report the event twice.
        c = true;
        
        ay.c().b = viewDuration;
        
        ak.a(false);
        ak.k = true;
        al reporter = new al(ak.e());
        if (ak.i) {
            ay.a(ay.c().a());
            ArrayList<j> trackings = ay.c().d;
            // maxC is the largest c over all entries and lastB is the b of the last one. Both are
            // divided by 1000, so 2500 becomes 2.5.
            double maxC = 0;
            double lastB = 0;
            for (j tracking : trackings) {
                lastB = tracking.b;
                if (tracking.c > maxC)
                    maxC = tracking.c;
            }
            if (trackings.size() > 0) {
                e.a(maxC / 1e3, lastB / 1e3);
            }
            ay.a(new i());
            if (ba.e(reporter.b)) {
                reporter.a();
            } else {
                reporter.c = 5;
                reporter.c();
            }
        }
        
        new al(ak.e()).b();
    }
    
    /**
     * The stage starts only when the activity is both resumed and focused. Whichever of the two
     * comes second starts it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        // If the view is visible alert the view that it is okay to start running.
        if (a != null && !i && j) {
            a.b();
        }
        i = true;
        VunglePub.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        
        // Only start the stage on regained focus if the activity has been resumed.
        if (a != null && i && !j && hasFocus) {
            a.b();
        }
        j = hasFocus;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // Pause the current stage.
        if (a != null) {
            a.c();
        }
        i = false;
        VunglePub.onPause();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only stage 2 intercepts keys; other stages get default handling.
        if (g != 2) {
            return super.onKeyDown(keyCode, event);
        }
        
    	// Let the volume and mute keys through; all other keys are consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
        		keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
        		keyCode == KeyEvent.KEYCODE_MUTE) {
        	return super.onKeyDown(keyCode, event);
        }
        
        boolean backAllowed = (ak.t && !ak.D) ||
        		(ak.u && ak.D);
                
        
        if (backAllowed) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                y interstitial = (y)a;
                
                ay.c().a("back");
                
                // Try to collapse the interstitial into the webview.
                interstitial.d();
            }

        }
        // Every other key in stage 2 is consumed, including back when it is not allowed.
        return true;
    }
}
