package p2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

import o2.f_2;
import o2.g_2;
import o2.h_2;
import o2.i_2;

import u2.d_2;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class b_2 implements f_2 {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public g_2 a(o2.a_2 image) throws NotFoundException, FormatException {
    // Same as decoding with no hints.
    return b(image, null);
  }

  @Override
  public g_2 b(o2.a_2 image, Map<DecodeHintType,?> hints)
    throws NotFoundException, FormatException {

    g_2 result;
    d_2 decoderResult;
    h_2[] points;
    // One detector serves both attempts; the false flag is tried first.
    r2.a_2 detector = new r2.a_2(image.b());
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    try {
      a_2 detectionResult = detector.a(false);
      points = (h_2[]) detectionResult.c;
      decoderResult = new q2.a_2().a(detectionResult);
    } catch (NotFoundException e) {
      notFoundException = e;
      decoderResult = null;
      points = null;
    } catch (FormatException e) {
      formatException = e;
      decoderResult = null;
      points = null;
    }
    // Second attempt with the detector flag set; if it fails too, the first error is reported
    if (decoderResult == null) {
      try {
        a_2 detectionResult = detector.a(true);
        points = (h_2[]) detectionResult.c;
        decoderResult = new q2.a_2().a(detectionResult);
      } catch (NotFoundException | FormatException e) {
        // The first attempt's error wins over the second's, and e is thrown only if the first
        // recorded none.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }
    // Reaching here means one attempt succeeded, so points is set and each point goes to the
    // callback when the hints supply one.
    if (hints != null) {
      i_2 rpcb = (i_2) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (h_2 point : points) {
          rpcb.a(point);
        }
      }
    }

    result = new g_2(
        decoderResult.c,
        decoderResult.a,
        decoderResult.b,
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    // Metadata is added only for values the decoder supplied.
    List<byte[]> byteSegments = decoderResult.d;
    if (byteSegments != null) {
      result.b(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.e;
    if (ecLevel != null) {
      result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void c() {
    // do nothing
  }

}
