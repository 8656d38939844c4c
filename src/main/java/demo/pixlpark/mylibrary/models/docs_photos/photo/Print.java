/*
 * Describes one photo print: the source file, its size after EXIF rotation, the print area it is
 * rendered to and the crop rectangle fitted inside that area, plus upload, cart and status flags.
 * The public constructor reads the image through PhotoUtil, computes render size and crop from
 * PhotoEditorSettings in setPrintParams, and settles the extension against the allowed formats.
 * Prints keeps these objects in a list and looks them up by UUID or file info id.
 */
package demo.pixlpark.mylibrary.models.docs_photos.photo;

import android.net.Uri;
import android.util.SizeF;

import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.FilePathUtils;
import demo.pixlpark.mylibrary.models.docs_photos.FileFormat;
import demo.pixlpark.mylibrary.models.docs_photos.FileInfo;
import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.photoUtils.PhotoUtil;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class Print implements Comparable<Print> {

    /**
     * Codes for the status field; a new print starts at STATUS_IS_NOT_DEFINED.
     */
    public static final int PASSED = 1;

    public static final int STATUS_IS_NOT_DEFINED = -1;

    @Expose
    private FileInfo fileInfo;
    @Expose
    private String uri;
    /**
     * Set randomly in the public constructor and used by equals, hashCode, compareTo and
     * Prints.getByUUID.
     */
    @Expose
    private UUID uuid;
    /**
     * Offset of the image relative to the crop rectangle, in image pixels; a negative value means
     * the image overhangs the crop and is cut on that side.
     */
    @Expose
    private float imageTop;
    @Expose
    private float imageLeft;
    /**
     * Together with itemHeight, this is the crop rectangle in image pixels, kept at the render
     * aspect ratio.
     */
    @Expose
    private float itemWidth;
    @Expose
    private float itemHeight;
    @Expose
    private float imageWidth;
    @Expose
    private float imageHeight;
    /**
     * Print area size taken from the settings, swapped when auto-rotation turns it to match the
     * image.
     */
    @Expose
    private float renderWidth;
    @Expose
    private float renderHeight;
    @Expose
    private int productId;
    @Expose
    private Integer index;
    @Expose
    private String filePath;
    @Expose
    private String extension;
    @Expose
    private String fileName;
    @Expose
    private Integer printsCount;
    @Expose
    private PhotoResponse photoResponse;
    @Expose
    private boolean printWithBorders;
    @Expose
    private boolean isUploading = false;
    @Expose
    private boolean isErrorUploading = false;

    private double croppingPercent;

    private int type = 0;
    private int status = STATUS_IS_NOT_DEFINED;

    /**
     * Lets Gson create instances without reading an image file from disk.
     */
    private Print() {
    }

    public Print(String filePath, PhotoEditorSettings setting) {
        this.filePath = filePath;
        uuid = UUID.randomUUID();
        // Needs filePath to be set first, because it reads size and orientation from that file.
        setPrintParams(setting);
        // The extension comes from the path. If allowed formats are given and do not include it,
        // it falls back to jpg, then png, and otherwise stays as it is; for example, a heic file
        // with a list containing jpg becomes jpg.
        extension = FilePathUtils.getExtension(filePath);
        if (setting.getAllowedFileFormats() != null) {
            List<String> formats = FileFormat.getExtensions(setting.getAllowedFileFormats());
            boolean isAllow = formats.contains(extension);
            if (!isAllow) {
                if (formats.contains("jpg"))
                    extension = "jpg";
                else if (formats.contains("png"))
                    extension = "png";
            }
        }
    }

    private boolean isAddedToShopCart = false;

    private boolean quality;

    private String title;

    private int orientation;

    private int orderId;

    public PhotoResponse getPhotoResponse() {
        return photoResponse;
    }

    public double getCroppingPercent() {
        return croppingPercent;
    }

    public void setCroppingPercent(double croppingPercent) {
        this.croppingPercent = croppingPercent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isErrorUploading() {
        return isErrorUploading;
    }

    public void setErrorUploading(boolean errorUploading) {
        isErrorUploading = errorUploading;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Parses the stored string on each call; the uri is kept as a String so Gson can serialize it.
     */
    public Uri getUri() {
        return Uri.parse(uri);
    }

    public void setUri(Uri uri) {
        this.uri = uri.toString();
    }

    public boolean isAddedToShopCart() {
        return isAddedToShopCart;
    }

    public void setAddedToShopCart(boolean addedToShopCart) {
        isAddedToShopCart = addedToShopCart;
    }

    /**
     * The cart id is stored in orderId, which also takes part in equals and hashCode.
     */
    public int getShoppingCartId() {
        return orderId;
    }

    public void setShoppingCartId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhotoResponse(PhotoResponse photoResponse) {
        this.photoResponse = photoResponse;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isPrintWithBorders() {
        return printWithBorders;
    }

    public void setPrintWithBorders(Boolean printWithBorders) {
        this.printWithBorders = printWithBorders;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public float getRenderWidth() {
        return renderWidth;
    }

    public void setRenderWidth(float renderWidth) {
        this.renderWidth = renderWidth;
    }

    public float getRenderHeight() {
        return renderHeight;
    }

    public void setRenderHeight(float renderHeight) {
        this.renderHeight = renderHeight;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public float getImageTop() {
        return imageTop;
    }

    public void setImageTop(float imageTop) {
        this.imageTop = imageTop;
    }

    public float getImageLeft() {
        return imageLeft;
    }

    public void setImageLeft(float imageLeft) {
        this.imageLeft = imageLeft;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    /**
     * A missing or zero count is stored back as 1, so this never returns 0 and later reads also
     * see 1.
     */
    public int getPrintsCount() {
        if (printsCount == null || printsCount == 0)
            printsCount = 1;
        return printsCount;
    }

    public void setPrintsCount(Integer printsCount) {
        this.printsCount = printsCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public UUID getUuid() {
        return uuid;
    }

    public boolean isBadQuality() {
        return quality;
    }

    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Recomputes the extension from filePath only when it is null, for instance on an instance
     * Gson built from JSON that had no extension.
     */
    public String getExtension() {
        if (extension == null)
            extension = FilePathUtils.getExtension(filePath);
        return extension;
    }

    private void setPrintParams(PhotoEditorSettings setting) {
        SizeF size = PhotoUtil.getImageSize(filePath);
        int or = PhotoUtil.getImageOrientation(filePath);
        orientation = or;
        // EXIF orientations 6 and 8 are rotated by 90 degrees, so width and height swap
        if (or == 6 || or == 8) {
            imageWidth = size.getHeight();
            imageHeight = size.getWidth();
        } else {
            imageWidth = size.getWidth();
            imageHeight = size.getHeight();
        }
        // Rotates the print area when its orientation differs from the image's and auto-rotation
        // is on. For example, a 4000x3000 photo with orientation 6 becomes 3000x4000, which is
        // vertical. Settings of width 15 and height 10 are horizontal, so they differ and the
        // render size becomes 10x15.
        if (setting.getHeight() > setting.getWidth() != originalIsVertical() && !setting.getDisableAutoRotate()) {
            renderWidth = setting.getHeight();
            renderHeight = setting.getWidth();
        } else {
            renderWidth = setting.getWidth();
            renderHeight = setting.getHeight();
        }
        // Fits the largest crop with the render aspect ratio into the image: it starts at the full
        // image width and, if the matching height is too tall, uses the full height instead. In
        // the example, aspect 10/15 gives a height of 4500, which is more than 4000, so the crop
        // becomes 4000 high and about 2666.7 wide.
        float aspectRatio = renderWidth / renderHeight;

        itemWidth = imageWidth;
        itemHeight = itemWidth / aspectRatio;

        if (itemHeight > imageHeight) {
            itemHeight = imageHeight;
            itemWidth = itemHeight * aspectRatio;
        }
        // Centres the crop: with a crop of 2666.7x4000 and an image of 3000x4000, imageTop is 0
        // and imageLeft is about -166.7, which trims the same amount from both sides.
        imageTop = (itemHeight - imageHeight) / 2;
        imageLeft = (itemWidth - imageWidth) / 2;
    }

    /**
     * Orientation of the crop rectangle, whereas originalIsVertical uses the rotated image size.
     */
    public boolean isVertical() {
        return itemHeight > itemWidth;
    }

    public boolean originalIsVertical() {
        return imageHeight > imageWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Print print = (Print) o;
        // Float fields are boxed and compared with Float.equals, so NaN equals NaN and 0.0 differs
        // from -0.0. Render size, index, print count, path, extension, uri and the non-exposed
        // flags other than orderId do not take part.
        return printWithBorders == print.printWithBorders && productId == print.productId
                && orderId == print.orderId && Objects.equals(uuid, print.uuid)
                && Objects.equals(fileInfo, print.fileInfo)
                && Objects.equals(imageTop, print.imageTop) && Objects.equals(imageLeft, print.imageLeft)
                && Objects.equals(itemWidth, print.itemWidth) && Objects.equals(itemHeight, print.itemHeight)
                && Objects.equals(imageWidth, print.imageWidth) && Objects.equals(imageHeight, print.imageHeight)
                && Objects.equals(fileName, print.fileName) && Objects.equals(photoResponse, print.photoResponse);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return Objects.hash(uuid, printWithBorders, fileInfo, imageTop, imageLeft, itemWidth, itemHeight,
                imageWidth, imageHeight, productId, fileName, orderId, photoResponse);
    }

    @Override
    public String toString() {
        return "Print{" +
                "uuid=" + uuid +
                ", printWithBorders=" + printWithBorders +
                ", index=" + index +
                ", renderWidth=" + renderWidth +
                ", renderHeight=" + renderHeight +
                ", fileInfo=" + fileInfo +
                ", imageTop=" + imageTop +
                ", imageLeft=" + imageLeft +
                ", itemWidth=" + itemWidth +
                ", itemHeight=" + itemHeight +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", printsCount=" + printsCount +
                ", productId=" + productId +
                ", photoResponse=" + photoResponse +
                '}';
    }

    @Override
    public int compareTo(Print o) {
        // Orders by UUID only, so the order is random relative to insertion, and both prints need
        // a non-null uuid.
        return this.uuid.compareTo(o.getUuid());
    }
}
