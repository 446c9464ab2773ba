/*
 * Robolectric tests of the app's views and dialogs, each hosted by an UpdateTestActivity that the
 * base class tracks for teardown. They cover WebViewActivity's extras and back button,
 * SecretDialog's two links, TitleBarView's attributes and click routing, when each dialog can be
 * cancelled, LaunchLineAdapter's marked row and GlideUtil's loads. The image test serves a copied
 * resource from the VersionServer, so URL loads go over HTTP to localhost.
 */
package com.elledex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.enterprise.ui.activity.WebViewActivity;
import com.elledex.enterprise.ui.adapter.LaunchLineAdapter;
import com.elledex.enterprise.ui.dialog.ConfirmDialog;
import com.elledex.enterprise.ui.dialog.ConfirmForceDialog;
import com.elledex.enterprise.ui.dialog.LaunchDialog;
import com.elledex.enterprise.ui.dialog.LoadDialog;
import com.elledex.enterprise.ui.dialog.SecretDialog;
import com.elledex.enterprise.ui.widget.TitleBarView;
import com.elledex.enterprise.utils.GlideUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UiTest extends AppTestSupport {
    private Activity activity;

    @Before
    public void startActivity() {
        activity = start(com.elledex.enterprise.ui.activity.test.UpdateTestActivity.class).get();
    }

    @Test
    public void webPageShowsUrlUnderTitleAndBackFinishes() {
        // Robolectric records started intents instead of creating activities, so the page is built
        // by hand from the recorded intent.
        WebViewActivity.launch(activity, "http://127.0.0.1:9/page.html", "用户协议");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Only the URL given to loadUrl is checked; the shadow WebView does not fetch it.
        assertEquals("http://127.0.0.1:9/page.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // No OnBarClick is set on this bar, so goBack falls back to finishing the page.
        click(page.findViewById(R.id.title_bar), R.id.goBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void consentTextLinksOpenUserAgreementThenPrivacyPolicy() {
        SecretDialog dialog = new SecretDialog(activity);
        dialog.show();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.content_view)).getText();
        // The assertions below rely on the first span being the user agreement link and the second
        // the privacy policy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Passes a null widget, which the spans' onClick accepts here.
        links[0].onClick(null);
        // getNextStartedActivity removes the intent it returns, so the next call sees the intent
        // started by the second link.
        assertEquals("http://www.company.example/serve.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(null);
        assertEquals("http://www.company.example/privacy.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // The consent dialog cannot be dismissed by back or by touching outside it.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /**
     * attrs are name/value pairs. For example, ("rightStatus", "1") resolves the attr id by name
     * in the app package. An odd count throws at attrs[i + 1].
     */
    private TitleBarView titleBar(String... attrs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < attrs.length; i += 2) {
            builder.addAttribute(activity.getResources().getIdentifier(attrs[i], "attr", activity.getPackageName()), attrs[i + 1]);
        }
        return new TitleBarView(activity, builder.build());
    }

    @Test
    public void titleBarFollowsItsAttributes() {
        // With only a title set, the back button shows, while the status bar view and both right
        // views stay gone.
        TitleBarView plain = titleBar("titleText", "Home");
        assertEquals("Home", ((TextView) plain.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.goBack).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.status_bar).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.right_icon).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.right_text).getVisibility());

        // rightStatus 1 shows the icon, leftStatus 1 hides back, and isHavStatusBar shows the
        // status bar view.
        TitleBarView icon = titleBar("rightStatus", "1", "leftStatus", "1", "isHavStatusBar", "true");
        assertEquals(View.VISIBLE, icon.findViewById(R.id.right_icon).getVisibility());
        assertEquals(View.GONE, icon.findViewById(R.id.goBack).getVisibility());
        assertEquals(View.VISIBLE, icon.findViewById(R.id.status_bar).getVisibility());

        // rightStatus 2 shows the text instead of the icon. The colour string is ARGB, so it
        // equals the int 0xFF00FF00, which is opaque green.
        TitleBarView text = titleBar("rightStatus", "2", "textRight", "Save", "rightColor", "#FF00FF00");
        TextView right = text.findViewById(R.id.right_text);
        assertEquals("Save", right.getText().toString());
        assertEquals(0xFF00FF00, right.getCurrentTextColor());
        assertEquals(View.GONE, text.findViewById(R.id.right_icon).getVisibility());

        // The constructor without attributes still inflates the layout, so setTitle finds
        // tv_title.
        TitleBarView inCode = new TitleBarView(activity);
        inCode.setTitle("Code");
        assertEquals("Code", ((TextView) inCode.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void titleBarClicksGoToOnBarClickElseBackFinishesCurrentActivity() {
        TitleBarView bar = titleBar("rightStatus", "1");
        // The handlers add 1, 10 and 100, so 111 shows that each click reached its own handler.
        AtomicInteger clicks = new AtomicInteger();
        bar.setOnBarClick(new TitleBarView.OnBarClick() {
            public void onGoBackClick() { clicks.addAndGet(1); }
            public void onRightIconClick() { clicks.addAndGet(10); }
            public void onRightTextClick() { clicks.addAndGet(100); }
        });
        click(bar, R.id.goBack);
        click(bar, R.id.right_icon);
        click(bar, R.id.right_text);
        assertEquals(111, clicks.get());
        assertFalse(activity.isFinishing());
        // Once the listener is cleared, goBack finishes the host activity instead.
        bar.setOnBarClick(null);
        click(bar, R.id.goBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmDialogKeepsTextsAndCallsBackOnlyOnConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(activity, "Title", "Message");
        AtomicInteger confirms = new AtomicInteger();
        dialog.setOnConfirmClick(confirms::incrementAndGet);
        dialog.show();
        // An empty title leaves the title unchanged, while the message is replaced.
        dialog.setMessage("", "New message");
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("New message", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Cancel dismisses the dialog without calling the confirm callback.
        click(dialog.getWindow().getDecorView(), R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(0, confirms.get());
        // A dismissed dialog can be shown again and keeps its callback.
        dialog.show();
        click(dialog.getWindow().getDecorView(), R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals(1, confirms.get());
    }

    @Test
    public void cancelableRulesOfTheDialogs() {
        ConfirmForceDialog force = new ConfirmForceDialog(activity, "T", "M");
        force.show();
        // A null message leaves the shown message as it was.
        force.setMessage("T2", null);
        assertEquals("T2", ((TextView) force.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("M", ((TextView) force.findViewById(R.id.tv_content)).getText().toString());
        // ConfirmForceDialog and LaunchDialog ignore back. LoadDialog closes on back and fires its
        // dismiss listener.
        force.onBackPressed();
        assertTrue(force.isShowing());
        LaunchDialog launch = new LaunchDialog(activity);
        launch.show();
        launch.onBackPressed();
        assertTrue(launch.isShowing());
        LoadDialog load = new LoadDialog(activity);
        AtomicInteger dismissed = new AtomicInteger();
        DialogInterface.OnDismissListener listener = d -> dismissed.incrementAndGet();
        load.setOnDismissListener(listener);
        load.show();
        load.onBackPressed();
        assertFalse(load.isShowing());
        // Android delivers the dismiss listener through a posted message, so the test waits for
        // the looper to run it.
        waitFor(() -> dismissed.get() == 1);
    }

    @Test
    public void pageIndicatorMarksOnlyTheIndexRow() {
        RecyclerView recycler = new RecyclerView(activity, null);
        LaunchLineAdapter adapter = new LaunchLineAdapter(Arrays.asList(0, 1, 2));
        recycler.setAdapter(adapter);
        // Only row 2 should get the white shape; rows 0 and 1 keep the other one.
        adapter.setIndex(2);
        for (int row = 0; row < 3; row++) {
            ImageView line = recycler.getChildAt(row).findViewById(R.id.iv_line);
            int expected = row == 2 ? R.drawable.shape_radius2_5_white : R.drawable.shape_radius2_5_98cff;
            assertEquals(expected, shadowOf(line.getDrawable()).getCreatedFromResId());
        }
    }

    /** Waits until the placeholder has been replaced, and gives the loaded bitmap. */
    private static Bitmap loaded(ImageView view) {
        // Kept by identity, so the wait ends when Glide sets any other drawable.
        Object placeholder = view.getDrawable();
        // The placeholder resource is set at once, before the load finishes.
        assertEquals(R.drawable.plac_img, shadowOf(view.getDrawable()).getCreatedFromResId());
        waitFor(() -> view.getDrawable() != placeholder);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void imagesLoadFromUrlUriAndResourceWithTransformsAndErrorImage() throws Exception {
        // The mipmap is copied to a cache file so that it can be served over HTTP and also read
        // through a file Uri.
        File png = new File(activity.getCacheDir(), "img.png");
        try (java.io.InputStream in = activity.getResources().openRawResource(R.mipmap.bg_update_top)) {
            Files.write(png.toPath(), in.readAllBytes());
        }
        // Serves the png at files/img.png; the version "1" plays no part in this test.
        server.setBundle(png, "1");
        String url = server.getHost() + "files/img.png";
        ImageView fromUrl = new ImageView(activity);
        GlideUtil.getInstance().setImgUrl(activity, url, fromUrl);
        // The plain load keeps the image's 64 px width, while the rounded URL load gives a 24 by
        // 24 bitmap.
        assertEquals(64, loaded(fromUrl).getWidth());

        ImageView circle = new ImageView(activity);
        GlideUtil.getInstance().setRoundedImgUrl(activity, url, circle);
        Bitmap round = loaded(circle);
        assertEquals(24, round.getWidth());
        assertEquals(24, round.getHeight());

        ImageView fromUri = new ImageView(activity);
        GlideUtil.getInstance().setRoundedImgUrl(activity, Uri.fromFile(png), fromUri, 4);
        assertEquals(64, loaded(fromUri).getWidth());

        ImageView fromResource = new ImageView(activity);
        GlideUtil.getInstance().setImgUrl(activity, R.mipmap.bg_update_top, fromResource);
        assertEquals(24, loaded(fromResource).getHeight());

        ImageView missing = new ImageView(activity);
        // none.png is not on the server, so the error drawable icon_back replaces the placeholder.
        GlideUtil.getInstance().setImgUrl(activity, server.getHost() + "files/none.png", missing, R.drawable.icon_back);
        waitFor(() -> shadowOf(missing.getDrawable()).getCreatedFromResId() == R.drawable.icon_back);
    }
}
