/*
 * Decodes a MaxiCode symbol from a binarized image. It takes the bounding box of all black pixels,
 * samples it as a 30-by-33 module grid, and passes that grid with any hints to zxing's MaxiCode
 * decoder. The result carries the decoded text and raw bytes with no points, plus the
 * error-correction level as metadata when one is present. An image with no black pixel throws
 * NotFoundException, and since the reader keeps no per-image state, reset has nothing to clear.
 */
package zxing.maxicode;

import com.google.zxing.maxicode.decoder.Decoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Objects;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

public final class MaxiCodeReader implements Reader {

  /**
   * One shared empty array serves every result, since no corner or finder points are reported.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  public final Decoder decoder = new Decoder();

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException, NotFoundException {
    BitMatrix bits = image.getBlackMatrix();

    int[] bounds = extractBounds(bits);
    if (bounds == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int x = bounds[0];
    int y = bounds[1];
    int width = bounds[2];
    int height = bounds[3];

    BitMatrix codewords = new BitMatrix(30, 33);

    // Sample the module grid; odd rows are shifted by half a module
    for (int row = 0; row < 33; row++) {
      // Samples the middle of each of 33 equal row bands: for height 33, row 0 gives (0 + 16) / 33
      // = 0 and row 32 gives (1056 + 16) / 33 = 32.
      int sampleY = y + (row * height + height / 2) / 33;

      for (int col = 0; col < 30; col++) {
        // The clamp keeps shifted odd rows inside the box: for width 30, row 1 and column 29 give
        // (15 + 15 + 870) / 30 = 30, which is pulled back to 29.
        int sampleX = x + Math.min(((row & 0x01) * width / 2 + width / 2 + col * width) / 30, width - 1);

        if (bits.get(sampleX, sampleY)) {
          codewords.set(col, row);
        }
      }
    }

    // The grid goes to zxing's MaxiCode decoder, which reads the codewords, corrects errors and
    // decodes the message by mode (2 to 5; any other mode is a format error).
    DecoderResult decoded = decoder.decode(codewords, hints);

    String resultString = decoded.getText();
    String mc = decoded.getECLevel();
    Result decoderResult = new Result(resultString, decoded.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

    if (mc != null) {
      decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, mc);
    }

    return decoderResult;
  }

  @Override
  public void reset() {
  }

  // Returns {left, top, width, height} of the set bits, or null when none are set
  private static int[] extractBounds(BitMatrix bits) {
    int width = bits.getWidth();
    int height = bits.getHeight();
    int top = height;
    int bottom = -1;
    int left = width;
    int right = -1;

    for(int y = 0; y < height; ++y) {
      // Each row holds getRowSize() 32-bit words.
      int[] row = bits.getRow(y, null).getBitArray();

      for(int x32 = 0; x32 < bits.getRowSize(); ++x32) {
        int theBits = row[x32];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }

          if (y > bottom) {
            bottom = y;
          }

          int bit;
          int unsetMask;
          if (x32 * 32 < left) {
            unsetMask = theBits;

            // Finds the lowest set bit, and ends because the word is nonzero: for 0b100, shifts by
            // 31 and 30 push bit 2 out, and only the shift by 29 keeps it, so bit becomes 2.
            for(bit = 0; unsetMask << 31 - bit == 0; ++bit) {
            }

            if (x32 * 32 + bit < left) {
              left = x32 * 32 + bit;
            }
          }

          if (x32 * 32 + 31 > right) {
            unsetMask = theBits;

            // Finds the highest set bit by shifting right until something survives, giving the
            // rightmost black column in this word.
            for(bit = 31; unsetMask >>> bit == 0; --bit) {
            }

            if (x32 * 32 + bit > right) {
              right = x32 * 32 + bit;
            }
          }
        }
      }
    }

    return right >= left && bottom >= top ? new int[]{left, top, right - left + 1, bottom - top + 1} : null;
  }
}
