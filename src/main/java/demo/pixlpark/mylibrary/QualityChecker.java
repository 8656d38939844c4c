/*
 * Decides whether to warn that a photo has too few pixels for its print. The print size in
 * millimetres times the dpi from PhotoEditorSettings gives a pixel target, which check compares
 * with the item's width and height. The target and the warning settings live in static fields that
 * check recomputes on every call before reading them.
 */
package demo.pixlpark.mylibrary;

import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;

public class QualityChecker {
    static private Boolean isShowDpiWarning;
    static private Double dpiWarningThreshold;
    static private int outImageWidth;
    static private int outImageHeight;


    private final static String LOG_TAG = QualityChecker.class.getSimpleName();

    //получает пользовательские данные для фотографии и пересчитывает их в единицы измерения конкретно фотографии
    public static void calculateImageParameters(PhotoEditorSettings photoEditorSettings) {
        float printDpi = photoEditorSettings.getDpi();
        float width = photoEditorSettings.getWidth();
        float height = photoEditorSettings.getHeight();
        dpiWarningThreshold = photoEditorSettings.getDpiWarningThreshold();
        isShowDpiWarning = photoEditorSettings.getShowDpiWarning();
        // 25.4 mm per inch: 100 mm at 300 dpi gives round(1181.1) = 1181 pixels.
        outImageWidth = (int) Math.round((width * printDpi) / 25.4);
        outImageHeight = (int) Math.round((height * printDpi) / 25.4);
    }

    /**
     * в сравнении с целевым результатом проверяет, не превышает ли нехватка разрешения порог предупреждения
     *
     * @param printParams
     */
    public static boolean check(Print printParams, PhotoEditorSettings photoEditorSettings) {
        calculateImageParameters(photoEditorSettings);
        double itemWidth = printParams.getItemWidth();
        double itemHeight = printParams.getItemHeight();

        if (!isShowDpiWarning) {
            return false;
        }
        // A positive difference means the target needs more pixels than the item has.
        double widthDiff = outImageWidth - itemWidth;
        double heightDiff = outImageHeight - itemHeight;
        if ((widthDiff > 0) || (heightDiff > 0)) {
            // Warns only when a shortfall exceeds that fraction of the target: with a target of
            // 1181 and a threshold of 0.2, an item 900 pixels wide falls 281 short, more than
            // 236.2, so check returns true.
            if (widthDiff > outImageWidth * dpiWarningThreshold || heightDiff > outImageHeight * dpiWarningThreshold) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static void Log_d(String TAG, String result) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + result);
    }

}
