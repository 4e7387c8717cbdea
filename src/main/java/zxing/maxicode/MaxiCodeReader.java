package zxing.maxicode;

import a3.b_2;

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

import o2.f_2;
import o2.g_2;
import o2.h_2;

/**
 * Treats the bounding box of all set bits as the symbol, so the image must hold the symbol and
 * nothing else.
 */
public final class MaxiCodeReader implements f_2 {

  public static final h_2[] NO_POINTS = new h_2[0];
  public final b_2 decoder = new b_2(0);

  @Override
  public g_2 a(o2.a_2 image) throws ChecksumException, FormatException, NotFoundException {
    return b(image, null);
  }

  @Override
  public g_2 b(o2.a_2 image, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException, NotFoundException {
    u2.b_2 bits = image.b();

    int[] bounds = extractBounds(bits);
    if (bounds == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int x = bounds[0];
    int y = bounds[1];
    int width = bounds[2];
    int height = bounds[3];

    // 30 columns fit in one 32-bit word, so packedWidth is (30 + 31) / 32 = 1 and each row is a
    // single int.
    int packedWidth = (30 + 31) / 32;
    int[] codewords = new int[33 * packedWidth];

    // Sample the module grid; odd rows are shifted by half a module
    for (int row = 0; row < 33; row++) {
      // Samples at module centres. For example, with height 99 each module is 3 pixels, and row 0
      // samples y + 49 / 33 = y + 1.
      int sampleY = y + (row * height + height / 2) / 33;

      for (int col = 0; col < 30; col++) {
        // With width 60 each module is 2 pixels. Column 0 of an even row samples x + 1, and of an
        // odd row x + 2.
        int sampleX = x + ((row & 0x01) * width / 2 + width / 2 + col * width) / 30;

        if (bits.b(sampleX, sampleY)) {
          codewords[row * packedWidth + col / 32] |= 1 << (col & 0x1f);
        }
      }
    }

    b_2 bytes = decoder;
    Objects.requireNonNull(bytes);
    byte[] maxicodeDecodedBytes = new byte[144];

    for(int r = 0; r < 33; ++r) {
      // Each entry is a bit number or negative, and negative modules carry no bit. Bit i lands in
      // byte i / 6, most significant first: i = 7 sets 16 in byte 1.
      int[] bitNrRow = a3.a_2.a[r];

      for(int c = 0; c < 30; ++c) {
        int i = bitNrRow[c];
        if (i >= 0) {
          int index = codewords[r * packedWidth + c / 32] >>> (c & 31) & 1;
          if (index != 0) {
            maxicodeDecodedBytes[i / 6] = (byte) (maxicodeDecodedBytes[i / 6] | 1 << (5 - i % 6));
          }
        }
      }
    }

    // The mode is read from byte 0 only after this call on the first 10 bytes, so this call must
    // stay first.
    bytes.b(maxicodeDecodedBytes, 0, 10, 10, 0);

    // Only modes 2 to 5 are accepted, and any other value is a format error.
    int mode = maxicodeDecodedBytes[0] & 0xF;
    int resultLength;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        bytes.b(maxicodeDecodedBytes, 20, 84, 40, 1);
        bytes.b(maxicodeDecodedBytes, 20, 84, 40, 2);
        // 10 bytes from the start plus 84 bytes from offset 20. In mode 5 it is 10 + 68 = 78.
        resultLength = 94;
        break;
      case 5:
        bytes.b(maxicodeDecodedBytes, 20, 68, 56, 1);
        bytes.b(maxicodeDecodedBytes, 20, 68, 56, 2);
        resultLength = 78;
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    byte[] result = new byte[resultLength];
    // Bytes 10 to 19 never reach the result.
    System.arraycopy(maxicodeDecodedBytes, 0, result, 0, 10);
    System.arraycopy(maxicodeDecodedBytes, 20, result, 10, resultLength - 10);

    StringBuilder stringBuilder = new StringBuilder(144);
    switch (mode) {
      case 2:
      case 3:
        String postcode;
        NumberFormat threeDecimals;
        if (mode == 2) {
          int postcodeInt = j5.a_2.k(result, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
          // The second value sets the digit count, so the numeric postcode is zero-padded to that
          // width.
          DecimalFormat df = new DecimalFormat("0000000000".substring(0, j5.a_2.k(result, new byte[]{39, 40, 41, 42, 31, 32})));
          postcode = df.format(postcodeInt);
        } else {
          char[] postcodeChars = new char[6];
          postcodeChars[0] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{39, 40, 41, 42, 31, 32}));
          postcodeChars[1] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{33, 34, 35, 36, 25, 26}));
          postcodeChars[2] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{27, 28, 29, 30, 19, 20}));
          postcodeChars[3] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{21, 22, 23, 24, 13, 14}));
          postcodeChars[4] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{15, 16, 17, 18, 7, 8}));
          postcodeChars[5] = j5.a_2.a[0].charAt(j5.a_2.k(result, new byte[]{9, 10, 11, 12, 1, 2}));
          postcode = String.valueOf(postcodeChars);
        }

        // Country and service are padded to three digits, so 56 becomes "056".
        threeDecimals = new DecimalFormat("000");
        String country = threeDecimals.format(j5.a_2.k(result, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service = threeDecimals.format(j5.a_2.k(result, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        stringBuilder.append(j5.a_2.l(result, 10, 84));
        // The header is 7 characters long, so offset 9 places the fields two characters past it.
        // Without the header they go in front.
        if (stringBuilder.toString().startsWith("[)>\u001E01\u001D")) {
          stringBuilder.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        } else {
          stringBuilder.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        }

        break;
      case 4:
        // Modes 4 and 5 skip only byte 0, giving lengths 93 and 77.
        stringBuilder.append(j5.a_2.l(result, 1, 93));
        break;
      case 5:
        stringBuilder.append(j5.a_2.l(result, 1, 77));
        break;
    }

    String resultString = stringBuilder.toString();
    String mc = String.valueOf(mode);
    g_2 decoderResult = new g_2(resultString, result, NO_POINTS, BarcodeFormat.MAXICODE);

    if (mc != null) {
      decoderResult.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, mc);
    }

    return decoderResult;
  }

  @Override
  public void c() {
  }

  // Returns {left, top, width, height} of the set bits, or null when none are set
  private static int[] extractBounds(u2.b_2 bits) {
    int width = bits.a;
    int height = bits.b;
    int top = height;
    int bottom = -1;
    int left = width;
    int right = -1;

    for(int y = 0; y < bits.b; ++y) {
      // Each row holds bits.c 32-bit words, and the rows in d follow one another.
      int offset = y * bits.c;

      for(int x32 = 0; x32 < bits.c; ++x32) {
        int theBits = bits.d[offset + x32];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }

          if (y > bottom) {
            bottom = y;
          }

          int bit;
          int unsetMask;
          // A word starting at or right of the current left edge cannot lower it, so its scan is
          // skipped.
          if (x32 * 32 < left) {
            unsetMask = theBits;

            // Counts trailing zeros. theBits is nonzero, so the loop stops by bit 31; 0b1000 gives
            // 3.
            for(bit = 0; unsetMask << 31 - bit == 0; ++bit) {
            }

            if (x32 * 32 + bit < left) {
              left = x32 * 32 + bit;
            }
          }

          if (x32 * 32 + 31 > right) {
            unsetMask = theBits;

            // The unsigned shift keeps bit 31 from sign-extending. 0b1000 stops at bit 3.
            for(bit = 31; unsetMask >>> bit == 0; --bit) {
            }

            if (x32 * 32 + bit > right) {
              right = x32 * 32 + bit;
            }
          }
        }
      }
    }

    // Sizes are inclusive, so columns 5 to 14 give width 10.
    return right >= left && bottom >= top ? new int[]{left, top, right - left + 1, bottom - top + 1} : null;
  }
}
