/*
 * Shows an about screen whose email, share, avatar and name entries each start another app through
 * an intent. onCreate inflates the layout, binds the views, and shows a one-time tap-target hint
 * on the avatar while isNewUser reports true. It then routes all clicks through one onClick that
 * switches on the view id. The new-user flag is shared state: until the hint's target is tapped,
 * avatar and name taps do nothing, and after that they open a web page in a browser.
 */
package com.daltalor.CaptureScreen.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.capturescreen688.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;

public class AboutActivity extends MyBaseActivityWithAds implements View.OnClickListener {

    private LinearLayout emailLayout, phoneLayout, shareLayout;
    private TextView emailText, nameText;
    private ImageView backButton;
    private CardView avatarCard;
    private PreferencesManager prefHelper;

    /**
     * The recipient is whatever address the email text view shows, trimmed, so changing that text
     * in the layout changes where feedback goes. ACTION_SENDTO with a mailto URI limits the choice
     * to email apps.
     */
    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + this.emailText.getText().toString().trim()));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_app));
        startActivity(emailIntent);
    }
    /**
     * The shared text is a store listing address built from this package name, so it follows the
     * installed application id. Any exception while starting the chooser is caught and ignored,
     * leaving the screen as it was.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
        } catch (Exception e) {
        }
    }
    /**
     * Must run before showTutorial and setListeners, which both read these fields, and before
     * onCreate reads prefHelper.
     */
    private void initViews() {
        emailLayout = findViewById(R.id.llEmail);
        phoneLayout = findViewById(R.id.llPhoneNumber);
        shareLayout = findViewById(R.id.llShare);
        emailText = findViewById(R.id.txtEmail);
        backButton = findViewById(R.id.btn_back);
        avatarCard = findViewById(R.id.cv_Avatar);
        nameText = findViewById(R.id.tv_name);
        prefHelper = new PreferencesManager(this);
    }

    private void setListeners() {
        shareLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        avatarCard.setOnClickListener(this);
        nameText.setOnClickListener(this);
    }
    /**
     * Only onTargetClick clears the flag. If the hint is dismissed any other way, the flag stays
     * set and the hint shows again on the next onCreate.
     */
    private void showTutorial() {
        TapTargetView.showFor(
                this,
                TapTarget.forView(avatarCard, getString(R.string.connect_share), getString(R.string.tap_the_icon_to_contact_the_creator_and_share_this_app_with_friends)).outerCircleColor(R.color.textColor).targetRadius(80).transparentTarget(true),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView toaster) {
                        prefHelper.setNewUser(false);
                        // The library's default target-click handling dismisses the hint.
                        super.onTargetClick(toaster);
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.cv_Avatar:
            case R.id.tv_name:
                // Avatar and name taps are ignored while the flag is set, so the page opens only
                // after the hint's target has been tapped.
                if (!prefHelper.isNewUser()) {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse("https://www.facebook.com/ExampleDeveloperPage/"));
                    startActivity(browser);
                }
                break;
            case R.id.llShare:
                shareApp();
                break;
            case R.id.llEmail:
                sendFeedbackEmail();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        initViews();
        if (prefHelper.isNewUser()) {
            showTutorial();
        }
        setListeners();
    }

}
