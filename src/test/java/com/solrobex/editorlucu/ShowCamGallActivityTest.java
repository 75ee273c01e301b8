/*
 * Clicks a picker button of ShowCamGallActivity, checks the action of the intent it started and
 * feeds a made-up result back through Robolectric, then reads the ImageView. JUnit creates the
 * class anew for each test, so every test gets a fresh activity from the fields.
 */
package com.solrobex.editorlucu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowCamGallActivityTest {
	private final ShowCamGallActivity activity = Robolectric.buildActivity(ShowCamGallActivity.class).setup().get();
	private final ImageView photo = activity.findViewById(R.id.photo_view_id);

	/** Presses the button and answers the activity it started. */
	private void answer(int button, String action, int resultCode, Intent data) {
		activity.findViewById(button).performClick();
		// receiveResult answers that very started intent, so onActivityResult gets the request
		// code the activity chose.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(action, started.getAction());
		shadowOf(activity).receiveResult(started, resultCode, data);
	}

	@Test
	public void camera_showsTheTakenPhoto() {
		Bitmap taken = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		answer(R.id.camera_btn_id, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		// assertSame: the very bitmap put in the extra must be the one shown.
		assertSame(taken, ((BitmapDrawable) photo.getDrawable()).getBitmap());
	}

	@Test
	public void gallery_showsThePickedImage() throws Exception {
		File png = File.createTempFile("picked", ".png");
		// A real 5 by 2 PNG written with desktop ImageIO; the content resolver opens its file URI
		// as it would a gallery URI.
		ImageIO.write(new BufferedImage(5, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		answer(R.id.gallery_btn_id, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertEquals(5, photo.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void cancelledPick_leavesThePhoto() {
		answer(R.id.gallery_btn_id, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null);
		// The view starts with no drawable, and a cancelled pick must leave it empty.
		assertNull(photo.getDrawable());
	}
}
