/*
 * Renders the launched main menu into two PNGs under target: the activity's window alone, then the
 * same window with the first-run help dialog drawn over it, centred. NATIVE graphics mode makes
 * Robolectric draw real pixels into the bitmap.
 */
package com.solrobex.editorlucu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: launches MainMenuActivity as the launcher does and writes PNGs of what the screen
 * shows under target/. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuStart {
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		save(bitmap, "mainmenu.png");
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The bitmap still holds the screen, so the dialog lands on top. The shift centres it: a
		// 1080 by 1920 screen and a 900 by 600 dialog give 90 and 660.
		canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
		dialog.draw(canvas);
		save(bitmap, "mainmenu-help.png");
	}

	private static void save(Bitmap bitmap, String name) throws Exception {
		File file = new File("target", name).getAbsoluteFile();
		// The target folder must exist, as FileOutputStream creates no folders; PNG is lossless,
		// so quality 100 is ignored.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}
}
