/*
 * Runs a timed splash sequence on one shared Handler. The layout plays the acilis animation and is
 * hidden after 1500 ms. The logo appears with the same animation 150 ms later. After another 1500
 * ms the activity finishes and opens MainActivity. onDestroy clears every pending post.
 */
package com.elvotix.saksafon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    ImageView appLogo;
    RelativeLayout relative;
    /**
     * One instance for every delayed step, so a single removeCallbacksAndMessages call in
     * onDestroy cancels them all.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_main);
        this.appLogo = findViewById(R.id.logo_app);
        this.relative = findViewById(R.id.relative_id);
        // The logo stays hidden until showLogo.
        this.appLogo.setVisibility(View.GONE);
        this.relative.setAnimation(AnimationUtils.loadAnimation(this, R.anim.acilis));
        // Hide the first splash layout, then reveal the app logo shortly after
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.relative.setVisibility(View.GONE);
                SplashActivity.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.showLogo();
                    }
                }, 150L);
            }
        }, 1500L);
    }

    /**
     * Called about 1650 ms after onCreate (1500 + 150). It queues the hand-off at roughly 3150 ms.
     */
    private void showLogo() {
        this.appLogo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.acilis));
        this.appLogo.setVisibility(View.VISIBLE);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing takes the splash off the back stack, so Back from MainActivity does
                // not return here.
                SplashActivity.this.finish();
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        }, 1500L);
    }

    @Override
    protected void onDestroy() {
        // Back, rotation or a system finish during the splash drops the pending steps.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
