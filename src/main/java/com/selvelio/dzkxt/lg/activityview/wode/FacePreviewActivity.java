/*
 * Shows the member's face photo, lets them take a new one with the camera, prepares it and uploads
 * it. initView reads faceState and facePhoto from the default shared preferences to show an
 * already registered photo. The capture button checks permissions and starts the camera writing
 * into a MediaStore Uri. onActivityResult turns that Uri into a file path, optionally resamples
 * the image, rotates it by its EXIF orientation and saves the result as faceFile. The upload
 * button posts faceFile with the stored phone number; a reply with state "0" records faceState "3"
 * and finishes with RESULT_OK, and the button stays disabled while a request is in flight.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.FileSizeUtil;
import com.selvelio.dzkxt.lg.utils.HttpsUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.TypeTransformUtil;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FacePreviewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_start_photo)
    TextView tvStartPhoto;
    @BindView(R.id.tv_upload)
    TextView tvUpload;


    /**
     * Set by a capture in onActivityResult and null until then, or null again if saving the
     * processed image fails; the upload branch checks it before posting.
     */
    private File faceFile;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_face_preview;
    }

    @Override
    public void initView() {
        titleTv.setText("人脸识别");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        //从本地获取状态，如果状态为0，则需要加载已有照片
        String facestate = preferences.getString("faceState","");
        // Any other value, including the empty default, leaves the layout's initial label and
        // image untouched.
        if ("1".equals(facestate)){
            tvStartPhoto.setText("重新拍摄");
        } else if ("0".equals(facestate)){
            String facePhoto = preferences.getString("facePhoto","");
            KLog.d("人脸注册照片为" + facePhoto);
            // A stored path with backslashes is treated as a server-relative path: each backslash
            // becomes a slash and ConVers.baseHttp is prefixed, so "a\b.jpg" becomes baseHttp +
            // "/a/b.jpg". replaceAll takes a regex, so the four-backslash literal matches one
            // backslash.
            if (facePhoto.contains("\\")){
                facePhoto = ConVers.baseHttp + "/" + facePhoto.replaceAll("\\\\","/");
                KLog.d("过滤后的人脸注册照片为" + facePhoto);
            }

            Glide.with(mActivity).load(facePhoto).error(R.mipmap.default_icon).into(ivPhoto);
            tvStartPhoto.setText("重新拍摄");
        }
    }

    @OnClick({R.id.title_back, R.id.tv_start_photo, R.id.tv_upload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_start_photo:
                checkPhotoEnable();
                break;
            case R.id.tv_upload:
                // Disables upload first so a second tap cannot start a parallel request; every
                // path that does not finish the screen calls setYes again.
                setNo();
                if (faceFile!=null){
                    postFacePhoto();
                } else {
                    setYes();
                    showToast("请先拍摄照片");
                }
                break;
        }
    }

    private Uri photoUri;
    public void checkPhotoEnable(){
        String[] permisson4 = {Manifest.permission.CAMERA, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If any one of the three permissions is missing, all three are requested under code 1 and
        // the camera is not opened on this tap.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, permisson4, 1);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            String imagePath = Utils.photoPath + "/人像采集.jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imagePath);
            // The inserted MediaStore row gives a content Uri that the camera writes its full-size
            // image to through EXTRA_OUTPUT; without EXTRA_OUTPUT the capture intent hands back
            // only a small thumbnail.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // 1919 is the request code onActivityResult matches.
            startActivityForResult(intent, 1919);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoUri lives only in this field, and the activity can be recreated while the camera is
        // in front; saving it here lets onActivityResult still find the picture.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1919 && resultCode == RESULT_OK) {
            tvStartPhoto.setText("重新拍摄");
            // Once a photo exists, the upload button switches to the dark blue style.
            tvUpload.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_round_button));
            tvUpload.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.white));
            // photoUri is resolved to a file path because ExifInterface, string2Bitmap and File
            // below all take paths.
            String uri = Utils.getRealPathFromUri(getBaseContext(),photoUri);
            int anInt = getBitmapDegree(uri);
            KLog.e("得到拍照照片的旋转角度为" + anInt);

            Bitmap bitmap = TypeTransformUtil.string2Bitmap(uri);
            // A copy of the full-size decode is written before any resampling; the returned file
            // is not used.
            TypeTransformUtil.saveBitmapFile(bitmap,Utils.photoPath + "/" + "压缩前.jpg");

            Glide.with(mActivity).load(uri).error(R.mipmap.default_icon).into(ivPhoto);
            KLog.d("从相机拍照返回   uri = " + uri);
            // At this point faceFile points at the raw capture, only so its size can be measured;
            // it is replaced below by the processed file.
            faceFile = new File(uri);
            KLog.d("拍照的faceFile = " + faceFile.getPath());

            Double fileSize = FileSizeUtil.FormetFileSize(faceFile.length(),3);
            KLog.e("拍摄的人脸照片大小为" + fileSize);
            // When FileSizeUtil reports more than 1 for size type 3, the bitmap is re-read through
            // getimage with a 1024 KB limit; otherwise the full-resolution decode from
            // string2Bitmap is kept.
            if (fileSize > 1) {
                KLog.d("图片经过了压缩");
                bitmap = getimage(uri,1024);
            }
            // Rotation is applied last to whichever bitmap was chosen, so the saved image is
            // upright according to its EXIF tag; the bitmap passed in is recycled if a rotated
            // copy is made.
            faceFile = TypeTransformUtil.saveBitmapFile(rotateBitmapByDegree(bitmap,anInt),Utils.photoPath + "/" + "压缩后.jpg");

            if (faceFile!=null) {
                KLog.e("压缩后的人脸照片大小为" + FileSizeUtil.FormetFileSize(faceFile.length(), 3));
            } else {
                KLog.e("压缩后存储本地的人脸照片未找到");
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other tag value, a missing tag
     * or an unreadable file gives 0, meaning no rotation.
     */
    private int getBitmapDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a rotated copy, or bm itself when createBitmap runs out of memory or returns the
     * same instance, as it can for 0 degrees. When a copy is made bm is recycled, so callers must
     * not use the bitmap they passed in.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int orientationDegree) {
         Matrix m = new Matrix();
         m.postRotate(orientationDegree);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),m, true);
         } catch (OutOfMemoryError ex) {
         }
        if (bitmap == null) {
            bitmap = bm;
        }
        if (bm != bitmap) {
            bm.recycle();
        }
        return bitmap;
    }

    /**
     * 根据路径按尺寸采样读取图片，再按质量压缩到 max KB 以下
     * @param srcPath
     * @param max
     * @return
     */
    public static Bitmap getimage(String srcPath, int max) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode reads only the bounds into outWidth and outHeight, without allocating
        // pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int beWidth = 1;
        int beHeight = 1;
        int be = 1;
        // The sample factor is the longer side divided by its limit (480 for a landscape width,
        // 800 for a portrait height), rounded up: a 3264x2448 image gives 3264/480 = 6.8, cast to
        // 6, then raised to 7. Square images and images within the limits keep 1.
        if (w > h && w > ww) {
            beWidth = (int) (newOpts.outWidth / ww);
            KLog.d("fileupload------原始缩放比例 --------" + ((float) newOpts.outWidth / ww));
            if ((float) newOpts.outWidth / ww > beWidth) {
                beWidth += 1;
            }
            be = beWidth;
        } else if (w < h && h > hh) {
            beHeight = (int) (newOpts.outHeight / hh);
            KLog.d("fileupload------原始缩放比例 --------" + ((float) newOpts.outHeight / hh));
            if ((float) newOpts.outHeight / hh > beHeight) {
                beHeight += 1;
            }
            be = beHeight;
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        KLog.d("fileupload------设置缩放比例 --------" + newOpts.inSampleSize);
        // The second decode reads the subsampled pixels using the same options.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap, max);// 压缩好比例大小后再进行质量压缩
    }

    /**
     * 压缩图片
     *
     * @param image
     * @param maxSize
     */
    private static Bitmap compressImage(Bitmap image, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 5 from 100 until the JPEG is under maxSize KB. Because the size is
        // divided as an integer, 1,048,575 bytes counts as 1023 KB and passes a 1024 limit.
        while ( baos.toByteArray().length / 1024 >= maxSize) {
            KLog.d("fileupload------ByteArray--------" + baos.toByteArray().length / 1024);
            baos.reset();
            options -= 5;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            KLog.d("fileupload------压缩质量--------" + options);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned Bitmap is decoded from the final JPEG bytes, so it carries the quality
        // loss, but its memory size depends on its pixel count, not on maxSize.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    private void postFacePhoto() {
        showDialog();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        String phone = preferences.getString("phone","");
        Map<String,String> params = new HashMap<>();
        params.put("memberPhone",phone);
        HttpsUtils.postFile(ConVers.submitFacePhoto, params, faceFile, "pictures", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        setYes();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on OkHttp's callback thread, which is why every UI change below
                // is posted with runOnUiThread.
                String result = response.body().string();
                // A reply that arrives after the screen has started finishing is dropped without
                // touching the UI.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(result)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            setYes();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d("上传人脸照片" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String state = jsonObject.optString("state");
                    final String message = jsonObject.optString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // State "0" means the photo was accepted: the server message, or a
                            // default text when it is empty, is shown, faceState is stored as "3",
                            // and RESULT_OK makes FaceRegisterActivity close as well. Any other
                            // state re-enables upload and shows the server message.
                            if ("0".equals(state)) {
                                if (TextUtils.isEmpty(message)) {
                                    showToast("上传成功");
                                } else {
                                    showToast(message);
                                }
                                editor.putString("faceState", "3");
                                editor.commit();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                setYes();
                                showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A reply that is not valid JSON only hides the dialog and re-enables upload,
                    // without a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            setYes();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * mkdir creates only the last directory level, so the parent must already exist; the file is
     * then created, or truncated, and left empty.
     */
    private void saveFile(File dir) {
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, "压缩前图片.jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Re-enables upload and restores the white text that marks it as available; setNo below greys
     * the text and disables the button.
     */
    private void setYes() {
        tvUpload.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.white));
        tvUpload.setEnabled(true);
    }

    private void setNo() {
        tvUpload.setTextColor(getResources().getColor(R.color.darkGrey));
        tvUpload.setEnabled(false);
    }

    /**
     * Encodes as JPEG at fixed quality 70; a null bitmap gives null instead of an empty array.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap==null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        return bos.toByteArray();
    }

}
