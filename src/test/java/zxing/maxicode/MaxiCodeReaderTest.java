/*
 * Decodes a MaxiCode symbol drawn by Okapi Barcode with this package's MaxiCodeReader. The symbol
 * is rendered in mode 4 at 4 pixels per module onto a Java2D image, read back as ARGB pixels and
 * binarized with HybridBinarizer before decoding.
 */
package zxing.maxicode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import uk.org.okapibarcode.backend.MaxiCode;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.output.Java2DRenderer;

public class MaxiCodeReaderTest {

  @Test
  public void decodesAMaxiCodeSymbol() throws Exception {
    MaxiCode symbol = new MaxiCode();
    symbol.setMode(4);
    // With no quiet zone, the image holds the symbol and nothing else.
    symbol.setQuietZoneHorizontal(0);
    symbol.setQuietZoneVertical(0);
    symbol.setContent("SN 2024-0042 calverex");
    // The image is 4 times the symbol's size in each direction, matching the renderer's
    // magnification of 4.
    BufferedImage drawn = new BufferedImage(symbol.getWidth() * 4, symbol.getHeight() * 4, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = drawn.createGraphics();
    new Java2DRenderer(graphics, 4, Color.WHITE, Color.BLACK).render(symbol);
    graphics.dispose();
    int[] pixels = drawn.getRGB(0, 0, drawn.getWidth(), drawn.getHeight(), null, 0, drawn.getWidth());
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)));

    Result result = new MaxiCodeReader().decode(image);

    assertEquals("SN 2024-0042 calverex", result.getText());
    assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
  }
}
