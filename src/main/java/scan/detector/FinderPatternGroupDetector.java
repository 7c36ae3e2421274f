package scan.detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Finds every group of three finder patterns in an image.
 */
public final class FinderPatternGroupDetector extends FinderPatternFinder {
  public static final FinderPatternInfo[] EMPTY_GROUPS = new FinderPatternInfo[0];
  public static final float MAX_DIFFERENCE = 0.5f;
  public static final float MIN_RATIO = 0.05f;
  public static final float MAX_SUM_RATIO = 180f;
  public static final float MIN_SUM_RATIO = 9f;

  public FinderPatternGroupDetector(BitMatrix image) {
    super(image);
  }

  public FinderPatternGroupDetector(BitMatrix image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  public FinderPatternInfo[] findCandidateGroups(Map<DecodeHintType, ?> hints) throws NotFoundException {
    // Only the key's presence counts; its mapped value is never read.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    BitMatrix image = getImage();
    int maxI = image.getHeight();
    int maxJ = image.getWidth();
    // The rows between scans are skipped. With maxI = 1000, iSkip = 3000 / 388 = 7. Any image
    // under 388 rows would give less than 3, so the floor of 3 applies.
    int iSkip = (3 * maxI) / 388;
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }

    int[] stateCount = new int[5];
    // States 0, 2 and 4 count black runs and 1 and 3 count white, so an odd state means white.
    for (int i = iSkip - 1; i < maxI; i += iSkip) {
      // Reset the state counts for this row
      clearCounts(stateCount);
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        if (image.get(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (foundPatternCross(stateCount) && // Yes
                  handlePossibleCenter(stateCount, i, j)) { // And does it cross a possible pattern
                clearCounts(stateCount);
                currentState = 0;
              } else { // No, shift counts back by two
                // This is not a match, so scanning resumes in state 3, a white-counting state,
                // instead of restarting the row.
                shiftCounts2(stateCount);
                currentState = 3;
              }
            } else {
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }
      // A run that ends at the right edge never meets a white pixel, so it is checked here with
      // maxJ as the column.
      if (foundPatternCross(stateCount)) { // End of row
        handlePossibleCenter(stateCount, i, maxJ); // Is it a finder pattern at end?
      }
    }

    FinderPattern[][] finderTriples = findFinderTriples();


    List<FinderPatternInfo> groups = new ArrayList<>();
    for (FinderPattern[] finders : finderTriples) {
      // The size-3 path returns its triple unordered, so every triple is ordered before it is
      // wrapped.
      ResultPoint.orderBestPatterns(finders);
      FinderPatternInfo group = new FinderPatternInfo(finders);
      groups.add(group);
    }

    if (groups.isEmpty()) {
      return EMPTY_GROUPS;
    }

    return groups.toArray(new FinderPatternInfo[groups.size()]);
  }

  /**
   * @return every triple of {@link FinderPattern}s that plausibly forms one code
   * @throws NotFoundException if 3 finders can't be found
   */
  public final FinderPattern[][] findFinderTriples() throws NotFoundException {
    List<FinderPattern> finders = getPossibleCenters();

    // Need at least 3 finder patterns
    int size = finders.size();
    if (size < 3) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Exactly three finders are returned as is, without the geometric checks below.
    if (size == 3) {
      return new FinderPattern[][]{{
              finders.get(0),
              finders.get(1),
              finders.get(2)
      }};
    }

    // Sort by estimated module size, largest first
    Collections.sort(finders, new DescendingComparator());

    // Keep only triples of similar module size that form a right isosceles triangle
    List<FinderPattern[]> goodFinderTriples = new ArrayList<>();
    // The i1 and i2 bounds leave room for two and one later indexes.
    for (int i1 = 0; i1 < size - 2; i1++) {
      FinderPattern p1 = finders.get(i1);

      if (p1 == null) {
        continue;
      }
      for (int i2 = i1 + 1; i2 < size - 1; i2++) {
        FinderPattern p2 = finders.get(i2);

        if (p2 == null) {
          continue;
        }

        // This is never negative, because the list is sorted by getEstimatedModuleSize() descending.
        float dist = (p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) / Math.min(p1.getEstimatedModuleSize(), p2.getEstimatedModuleSize());
        // Both limits must be exceeded before breaking. With p1 = 4.0 and p2 = 3.4, the difference
        // 0.6 > 0.5 and 0.6 / 3.4 ≈ 0.18 ≥ 0.05, so it breaks. With 20.0 and 19.4, 0.6 / 19.4 ≈
        // 0.03 and the pair is kept.
        if (Math.abs(p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) > MAX_DIFFERENCE && dist >= MIN_RATIO) {
          // Sorted so all subsequent finder patterns will be too far apart and can be ignored
          break;
        }

        for (int i3 = i2 + 1; i3 < size; i3++) {
          FinderPattern p3 = finders.get(i3);

          if (p3 == null) {
            continue;
          }

          dist = (p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) / Math.min(p2.getEstimatedModuleSize(), p3.getEstimatedModuleSize());
          if (Math.abs(p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) > MAX_DIFFERENCE && dist >= MIN_RATIO) {
            // Sorted so all subsequent finder patterns will be too far apart and can be ignored
            break;
          }

          FinderPattern[] candidate = {p1, p2, p3};

          // Order the points
          ResultPoint.orderBestPatterns(candidate);

          FinderPatternInfo group = new FinderPatternInfo(candidate);

          // Side lengths of the triangle formed by the three patterns
          float bottomLength = ResultPoint.distance(group.getTopLeft(),
                  group.getBottomLeft());
          float hypotenuseLength = ResultPoint.distance(group.getTopRight(),
                  group.getBottomLeft());
          float topLength = ResultPoint.distance(group.getTopLeft(),
                  group.getTopRight());

          // Average leg length per unit of p1.getEstimatedModuleSize(). With legs of 100 and 100 and p1.getEstimatedModuleSize() = 5, this
          // gives 20, which is inside [9, 180].
          float sumRatio = (bottomLength + topLength) / (2 * p1.getEstimatedModuleSize());
          if (sumRatio > MAX_SUM_RATIO || sumRatio < MIN_SUM_RATIO) {
            continue;
          }

          // The legs must be within 10% of each other.
          float bottomRatio = Math.abs((bottomLength - topLength) / (Math.min(bottomLength, topLength)));
          if (bottomRatio >= 0.1f) {
            continue;
          }

          float calculatedHypotenuse = (float) Math.sqrt(bottomLength * bottomLength + topLength * topLength);
          // With legs of 100 and 100, the expected hypotenuse is 141.4. A measured 150 gives 8.6 /
          // 141.4 ≈ 0.06, which passes.
          float hypotenuseRatio = Math.abs((hypotenuseLength - calculatedHypotenuse) / (Math.min(hypotenuseLength, calculatedHypotenuse)));
          if (hypotenuseRatio >= 0.1f) {
            continue;
          }

          goodFinderTriples.add(candidate);
        }
      }
    }

    // At least one triple must survive the checks, or this throws instead of returning an empty
    // array.
    if (goodFinderTriples.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }

    return goodFinderTriples.toArray(new FinderPattern[goodFinderTriples.size()][]);
  }

  public static final class DescendingComparator implements Serializable, Comparator<FinderPattern> {
    @Override
    public int compare(FinderPattern center1, FinderPattern center2) {
      // The value is compared rather than cast to int, so a gap like 3.4 − 3.0 = 0.4 still orders
      // as 1 instead of truncating to 0.
      double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
      return value < 0 ? -1 : value > 0 ? 1 : 0;
    }
  }
}
