/*
 * Takes a full screenshot into a temporary folder and checks that the PNG read back has the same
 * size as the default screen.
 */
package com.intel.ebsqa.helperclass;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks that the full screenshot is written as a PNG of the screen's size.
 */
class TakeScreenShotTest {

	@Test
	void writesPngOfTheWholeScreen(@TempDir Path folder) throws Exception {
		// The path is given without an extension, and the file is expected with .png added.
		TakeScreenShot.takeFullScreenShot(folder.resolve("screen").toString());

		BufferedImage image = ImageIO.read(new File(folder.toFile(), "screen.png"));
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, image.getWidth());
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().height, image.getHeight());
	}
}
