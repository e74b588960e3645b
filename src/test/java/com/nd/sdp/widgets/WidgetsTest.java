/*
 * Exercises several UI widgets under Robolectric with native graphics, driving each through its
 * public setters and then reading back the views, pixels or callbacks it produced. Each test
 * builds its own widget on the FragmentActivity created with the test instance, and the ring test
 * also replaces that activity's content view. Dialog tests look up child views by resource id in
 * the window's decor view. Asynchronous work, such as the image load and the popup's timed
 * dismissal, is advanced by idling the main looper. A private helper renders a view into a 200 by
 * 200 bitmap for the pixel checks.
 */
package com.nd.sdp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.BasePageFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.android.skin.Skin;
import com.nd.app.factory.imapp1.R;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImagePageHolder;
import com.nd.sdp.android.rncommon.module.imagepager.common.GalleryPhoto;
import com.nd.sdp.android.rncommon.module.imagepager.common.GalleryPhotoViewBinder;
import com.nd.sdp.android.view.template.view.widget.RingPlayProgressBar;
import com.nd.sdp.module.bridge.view.ExpandDialog;
import com.nd.sdp.module.bridge.view.ToastPopupWindow;
import com.nd.sdp.replugin.appfactory.SkinPluginPageFragmentCallback;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The dialogs and widgets, each used as its callers use it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity; setup()
     * takes it through create, start and resume so that dialogs and popups can attach windows to
     * it.
     */
    private final Activity mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void slpDialogShowsItsTextsStarsButtonsAndContentView() {
        // Each positive click is recorded as "send" plus the button id the listener receives, so
        // the check below sees which constant the dialog reports.
        final List<String> clicks = new ArrayList<>();
        TextView custom = new TextView(mActivity);
        custom.setText("Custom content");
        // The stars are shown with a maximum of 5 and a starting value of 3, the custom TextView
        // becomes the dialog's content view, and the negative button gets no listener.
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(mActivity)
                .setTitle("Rate the lesson").setMessage("How was it?")
                .showRatingBar().setMaxRatingValue(5).setRatingValue(3).setContentView(custom)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clicks.add("send " + which);
                    }
                })
                .setNegativeButton("Later", null);
        SlpAlertDialog dialog = builder.create();
        dialog.show();
        // The window and its views exist only after show(), so every lookup goes through the decor
        // view from here on.
        View root = dialog.getWindow().getDecorView();
        assertEquals("Rate the lesson", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("How was it?", ((TextView) root.findViewById(R.id.message)).getText().toString());
        // The custom view's root being the decor view shows that the dialog really attached it.
        assertSame(dialog.getWindow().getDecorView(), custom.getRootView());
        assertEquals(3, builder.getRatingValue());
        ((RatingBar) root.findViewById(R.id.slp_rb_dialog)).setRating(4);
        // The builder reports what the bar now shows (4), not only the value passed to
        // setRatingValue earlier.
        assertEquals(4, builder.getRatingValue());
        root.findViewById(R.id.positiveButton).performClick();
        // -1 is DialogInterface.BUTTON_POSITIVE; the click also dismisses the dialog, as the next
        // line checks.
        assertEquals("[send -1]", clicks.toString());
        assertFalse(dialog.isShowing());

        // With the stars hidden and no value set, the builder reports a rating of 0.
        SlpAlertDialog.Builder noStars = new SlpAlertDialog.Builder(mActivity).setMessage("Saved").hideRatingBar();
        noStars.create();
        assertEquals(0, noStars.getRatingValue());
    }

    @Test
    public void bridgeDialogShowsItsMessageImageAndButtons() throws Exception {
        File png = File.createTempFile("bridge", ".png");
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final List<String> clicks = new ArrayList<>();
        ExpandDialog dialog = new ExpandDialog(mActivity);
        dialog.setText4Message("Leave the exercise?");
        dialog.setImageUrl("file://" + png.getAbsolutePath());
        dialog.setText4Button1("Stay", Color.GRAY);
        dialog.setText4Button2("Leave", Color.RED);
        dialog.setOnClickListener4Button2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("leave");
            }
        });
        // Only button 1 is disabled; button 3 is never configured and is expected to stay GONE.
        dialog.setButton1Enabled(false);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        Button leave = (Button) root.findViewById(R.id.dialog_button_2);
        assertEquals("Leave", leave.getText().toString());
        assertEquals(Color.RED, leave.getCurrentTextColor());
        assertEquals(View.VISIBLE, leave.getVisibility());
        assertFalse(root.findViewById(R.id.dialog_button_1).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_button_3).getVisibility());
        leave.performClick();
        assertEquals("[leave]", clicks.toString());
        final ImageView image = (ImageView) root.findViewById(R.id.dialog_image);
        // The image arrives asynchronously, so the loop idles the main looper and sleeps 10 ms up
        // to 200 times, about two seconds, until a drawable appears; if none ever does, the
        // assertions below fail.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
    }

    @Test
    public void toastPopupShowsItsTextAndDismissesItself() {
        ToastPopupWindow toast = new ToastPopupWindow(mActivity);
        toast.setTitle("Saved");
        View content = mActivity.findViewById(android.R.id.content);
        // The popup is shown centred over the activity's content view, and its content view is the
        // TextView itself.
        toast.show(content, Gravity.CENTER);
        assertTrue(toast.isShowing());
        TextView text = (TextView) toast.getContentView();
        assertEquals("Saved", text.getText().toString());
        float px = mActivity.getResources().getDimension(R.dimen.module_bridge_toast_style_dialog_text_size);
        // Both sides are in pixels; the half-pixel tolerance absorbs rounding between the
        // dimension and the applied text size.
        assertEquals(px, text.getTextSize(), 0.5f);
        // Moving the main looper's clock forward by three seconds runs the delayed dismissal,
        // after which the popup is no longer showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(toast.isShowing());
    }

    @Test
    public void ringShowsTheProgressAsAnArc() {
        RingPlayProgressBar ring = new RingPlayProgressBar(mActivity);
        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(ring, new FrameLayout.LayoutParams(200, 200));
        mActivity.setContentView(frame);
        // Colours are read from the resources as ARGB ints so that they can be compared directly
        // with bitmap pixels.
        int fg = mActivity.getResources().getColor(R.color.ele_vt_gray_bbb);
        int bg = mActivity.getResources().getColor(R.color.ele_vt_color14);
        int disabled = mActivity.getResources().getColor(R.color.ele_vt_color9);

        Bitmap empty = draw(ring);
        // With no progress set, the top-centre pixel at (100, 2) lies on the ring and takes the
        // disabled colour.
        assertEquals(disabled, empty.getPixel(100, 2));
        ring.setProgress(40);
        Bitmap forty = draw(ring);
        // 40 % is 144 degrees clockwise from 12 o'clock: the top and the right are done, the left is not
        assertEquals(fg, forty.getPixel(100, 2));
        // 3 o'clock, at (197, 100), is 90 degrees from the top and so lies within the 144-degree
        // arc; 9 o'clock, at (2, 100), is 270 degrees and keeps the background colour.
        assertEquals(fg, forty.getPixel(197, 100));
        assertEquals(bg, forty.getPixel(2, 100));
    }

    /**
     * The view is measured and laid out at exactly 200 by 200 before drawing, so the pixel
     * coordinates in the ring test refer to a known size whatever the frame's own layout pass did.
     */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void imagePagerBindsEachPageToItsOwnPhoto() throws Exception {
        // Two holders are created from the same parent and bound to different photos, to show that
        // one binding does not leak into the other holder.
        GalleryPhotoViewBinder<GalleryPhoto> binder = new GalleryPhotoViewBinder<>();
        ViewGroup pager = new FrameLayout(mActivity);
        GalleryImagePageHolder<GalleryPhoto> first = binder.onCreateViewHolder(pager);
        GalleryImagePageHolder<GalleryPhoto> second = binder.onCreateViewHolder(pager);
        File photo = new File(mActivity.getCacheDir(), "one.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first URI names a file that does not exist, while the second points at the real 40
        // by 30 PNG; photo two has no real file at all.
        GalleryPhoto one = new GalleryPhoto(Uri.parse("file:///one-thumb.png"), Uri.fromFile(photo));
        GalleryPhoto two = new GalleryPhoto(Uri.parse("file:///two-thumb.png"), Uri.parse("file:///two.png"));
        binder.onBindViewHolder(first, one);
        binder.onBindViewHolder(second, two);
        assertSame(one, first.getData());
        assertSame(two, second.getData());
        ImageView shown = (ImageView) first.getItemView().findViewById(R.id.common_ui_gallery_image);
        // An intrinsic width of 40 means the page shows the PNG written above, and the drawable is
        // present right after binding without any looper idling.
        assertEquals(40, shown.getDrawable().getIntrinsicWidth());
        // Recycling clears the data the holder was bound to.
        binder.onRecycleViewHolder(first);
        assertEquals(null, first.getData());
    }

    @Test
    public void pluginFragmentInflatesWithTheSkinnedThemedContext() {
        // The cast holds because mActivity is built from FragmentActivity.
        FragmentActivity activity = (FragmentActivity) mActivity;
        BasePageFragment fragment = new BasePageFragment();
        fragment.setPageFragmentCallback(new SkinPluginPageFragmentCallback(null));
        // commitNow attaches the fragment synchronously, so the fragment already has its context
        // and inflater on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "plugin").commitNow();
        // The fragment's context is a ContextThemeWrapper whose theme supplies the expected
        // colorPrimary, and the fragment's layout inflater uses that same wrapper.
        ContextThemeWrapper context = (ContextThemeWrapper) fragment.getContext();
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF1E88E5, primary.data);
        assertSame(context, fragment.getLayoutInflater().getContext());
        assertTrue(Skin.isSkinned(context));
        // Removing the fragment unskins its context, so the skin registration lasts only as long
        // as the fragment.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(Skin.isSkinned(context));
    }
}
