/*
 * Implements zxing's Reader for Aztec codes by running zxing's Detector and Decoder over the
 * image's black matrix. Detection is tried first with the flag false, then with it true only if
 * that fails; the result carries text, raw bytes, points, format and timestamp, plus optional
 * metadata. Holds no state between calls.
 */
package p2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Passing null hints means no result-point callback is notified.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
    throws NotFoundException, FormatException {

    Result result;
    DecoderResult decoderResult;
    ResultPoint[] points;
    // getBlackMatrix throws NotFoundException itself, outside both try blocks, so a bitmap that
    // cannot be binarized skips both attempts.
    Detector detector = new Detector(image.getBlackMatrix());
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    try {
      AztecDetectorResult detectionResult = detector.detect(false);
      points = detectionResult.getPoints();
      decoderResult = new Decoder().decode(detectionResult);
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
        AztecDetectorResult detectionResult = detector.detect(true);
        points = detectionResult.getPoints();
        decoderResult = new Decoder().decode(detectionResult);
      } catch (NotFoundException | FormatException e) {
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        // Reached only if the first attempt left decoderResult null without throwing, in which
        // case the second attempt's error surfaces.
        throw e;
      }
    }
    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is non-null here, since whichever attempt produced decoderResult also set it.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    // The timestamp is taken at decode time with System.currentTimeMillis.
    result = new Result(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        decoderResult.getNumBits(),
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    // Byte segments and the error-correction level are attached only when the decoder supplied
    // them, so absent metadata keys mean null values.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Nothing to clear: each decode call builds a fresh Detector and Decoder.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
