/*
 * Round trip of a serial-number text through ZXing's AztecWriter and the AztecReader of this
 * package. The 120 by 120 BitMatrix is painted to ARGB pixels, binarized with HybridBinarizer and
 * decoded with a result-point callback hint. Besides the text and format, the callback must see
 * exactly as many points as the result returns.
 */
package p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AztecReaderTest {

  @Test
  public void decodesAnAztecCodeAndReportsItsPointsToTheCallback() throws Exception {
    BitMatrix code = new AztecWriter().encode("SN 2024-0042 calverex", BarcodeFormat.AZTEC, 120, 120);
    int[] pixels = new int[code.getWidth() * code.getHeight()];
    for (int y = 0; y < code.getHeight(); y++) {
      for (int x = 0; x < code.getWidth(); x++) {
        // Row-major fill: set modules become opaque black and the rest opaque white; x 3, y 2
        // lands at index 2 * 120 + 3 = 243.
        pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
    List<ResultPoint> found = new ArrayList<>();
    // found::add collects every point the reader reports while decoding.
    ResultPointCallback callback = found::add;

    Result result = new AztecReader().decode(image,
        Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback));

    assertEquals("SN 2024-0042 calverex", result.getText());
    assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    assertTrue(result.getResultPoints().length > 0);
    assertEquals(result.getResultPoints().length, found.size());
  }
}
