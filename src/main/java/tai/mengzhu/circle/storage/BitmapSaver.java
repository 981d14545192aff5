/*
 * Writes a bitmap into a folder, asks the gallery to pick up the new file and returns its absolute
 * path. The shortcut methods name the file "IMG_" plus a timestamp plus ".jpg" and write JPEG at
 * quality 100, either into a given folder or into the App save path.
 */
package tai.mengzhu.circle.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.quexin.pickmedialib.util.MediaUtils;
import com.quexin.pickmedialib.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.App;

public class BitmapSaver  {

    /**
     * The name comes only from the timestamp, so it has no folder part and is joined to dirPath by
     * File.
     */
    public static String generateImageFileName() {
        return "IMG_" + TimeUtils.getTimeStamp() + ".jpg";
    }

    /**
     * A write error is printed, the part-written file removed and null returned, so only a
     * finished file is passed to the media call.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String dirPath, String fileName, int quality) {
        // The folder is not created here; when it does not exist, opening the stream throws and
        // the catch returns null.
        File imageFile = new File(dirPath,fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(format, quality, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            imageFile.delete();
            return null;
        }
        String filePath = imageFile.getAbsolutePath();
        MediaUtils.refreshGallery(context, filePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + filePath);
        return filePath;
    }

    public static String saveBitmapToDefaultDir(Context context, Bitmap bitmap) {
        return saveBitmapToDir(context, bitmap, App.getContext().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bitmap, String dirPath) {
        String fileName = generateImageFileName();
        // Quality 100 is the highest JPEG quality setting.
        return saveBitmap(context, bitmap,  Bitmap.CompressFormat.JPEG,dirPath, fileName, 100);
    }

}
