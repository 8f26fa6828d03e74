/*
 * Launcher screen with two buttons: one opens SettingActivity, the other opens the system live
 * wallpaper chooser and closes this screen. It also loads a banner ad into AdLinearLayout and an
 * interstitial ad. The activity is the interstitial's ad listener and shows the interstitial as
 * soon as it arrives. The other ad callbacks do nothing.
 */
package cn.zentetra.wall.horse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class MyActivity extends Activity implements AdListener {
	/**
	 * One publisher id is shared by the banner and the interstitial.
	 */
	public static final String PUBID = "YOUR_ADMOB_PUBLISHER_ID";
	private AdView adView;
	private InterstitialAd interstitial;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_layout);
		Button settingButton = findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyActivity.this, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		Button useButton = findViewById(R.id.use_btn);
		useButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Standard Android intent action that opens the live wallpaper picker.
				intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");  
				startActivity(intent);
				// Finishing here means Back from the picker does not return to this screen.
				finish();
			}
		});
		
		//广告
        LinearLayout container = findViewById(R.id.AdLinearLayout);
        // Create the adView
        adView = new AdView(this, AdSize.BANNER, PUBID);
        // Add the adView to it
        container.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest();
        // Test devices receive test ads rather than live ones.
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);             // Emulator
        adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(adRequest);

        // Create an ad
		interstitial = new InterstitialAd(this, PUBID);
		// Request an ad from the server
		AdRequest interstitialRequest = new AdRequest();
		interstitial.loadAd(interstitialRequest);
		interstitial.setAdListener(this);
		
	}
	
	@Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
	//广告反馈区域
    @Override
    public void onReceiveAd(Ad ad) {
      Log.d("OK","Received ad");
      // The listener is registered only on the interstitial, and this check makes sure only the
      // interstitial is shown from here.
      if (ad == interstitial) {
        interstitial.show();
      }
    }

    /**
     * A failed request is ignored, so the screen simply stays without that ad.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

    }

    @Override
    public void onPresentScreen(Ad ad) {

    }

    @Override
    public void onDismissScreen(Ad ad) {

    }

    @Override
    public void onLeaveApplication(Ad ad) {

    }
}
