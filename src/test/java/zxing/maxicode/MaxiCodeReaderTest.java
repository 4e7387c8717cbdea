package zxing.maxicode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;

import org.junit.Test;

public class MaxiCodeReaderTest {

  @Test(expected = NotFoundException.class)
  public void imageWithoutCodeIsNotFound() throws Exception {
    int[] pixels = new int[90 * 90];
    Arrays.fill(pixels, 0xFFFFFFFF);
    BinaryBitmap blank = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(90, 90, pixels)));

    new MaxiCodeReader().decode(blank);
  }
}
