// Part of the PictureSelector v2 stand-in (com.luck.picture.lib, not on Maven Central): the gallery
// screen, a full-screen dialog over the calling activity. It lists the device's images from
// MediaStore (newest first; GIFs only with isGif(true); none above queryMaxFileSize), thumbnails
// through the ImageEngine. SINGLE: a tap picks; MULTIPLE: taps mark, "完成" picks. Cancel or back
// reports onCancel. Picked images are then, off the main thread, cropped (there is no crop screen:
// the centred part at withAspectRatio as a JPEG, the whole image's own bytes when free-style) into
// the cache (cutPath), and compressed when above minimumCompressSize KB to a JPEG at compressQuality
// (compressPath); onResult follows on the main thread (onCancel when an image can't be read). LocalMedia.path is the image's content:// URI.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class GalleryDialog extends Dialog {
    private final PictureSelectionModel model;
    private final OnResultCallbackListener<LocalMedia> listener;
    private final List<Uri> images = new ArrayList<>();
    private final List<Uri> marked = new ArrayList<>();
    private final TextView done;
    private final BaseAdapter adapter;
    private boolean answered;

    GalleryDialog(PictureSelectionModel model, OnResultCallbackListener<LocalMedia> listener) {
        super(model.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.model = model;
        this.listener = listener;
        Context context = getContext();
        queryImages(context.getContentResolver());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, "取消");
        cancel.setOnClickListener(v -> cancel());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        done = barButton(context, "完成");
        done.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        done.setOnClickListener(v -> {
            if (!marked.isEmpty()) pick(new ArrayList<>(marked));
        });
        done.setVisibility(model.selectionMode == PictureConfig.MULTIPLE ? View.VISIBLE : View.GONE);
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int side = parent.getWidth() / 4;
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));
                String uri = images.get(position).toString();
                if (model.imageEngine != null) model.imageEngine.loadGridImage(parent.getContext(), uri, view);
                else view.setImageURI(images.get(position));
                view.setAlpha(marked.contains(images.get(position)) ? 0.5f : 1f);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = images.get(position);
            if (model.selectionMode != PictureConfig.MULTIPLE) {
                List<Uri> one = new ArrayList<>();
                one.add(uri);
                pick(one);
                return;
            }
            if (!marked.remove(uri)) marked.add(uri);
            done.setText(marked.isEmpty() ? "完成" : "完成(" + marked.size() + ")");
            adapter.notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setOnCancelListener(d -> {
            if (!answered) {
                answered = true;
                listener.onCancel();
            }
        });
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void queryImages(ContentResolver resolver) {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        long maxBytes = (long) (model.queryMaxFileSizeMb * 1024 * 1024);
        try (Cursor c = resolver.query(base, columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (c == null) return;
            int idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int mimeColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
            int sizeColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            while (c.moveToNext()) {
                if (!model.gif && "image/gif".equals(c.getString(mimeColumn))) continue;
                if (maxBytes > 0 && c.getLong(sizeColumn) > maxBytes) continue;
                images.add(ContentUris.withAppendedId(base, c.getLong(idColumn)));
            }
        }
    }

    private void pick(List<Uri> picked) {
        answered = true;
        dismiss();
        Context context = getContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<LocalMedia> result = new ArrayList<>();
            try {
                for (Uri uri : picked) result.add(process(context, uri));
            } catch (IOException | RuntimeException e) {
                Log.w("PictureSelector", "cannot read the picked images", e);
                main.post(listener::onCancel);
                return;
            }
            main.post(() -> listener.onResult(result));
        }, "PictureSelector").start();
    }

    private LocalMedia process(Context context, Uri uri) throws IOException {
        LocalMedia media = new LocalMedia(uri.toString());
        ContentResolver resolver = context.getContentResolver();
        if (!model.enableCrop && !model.compress) return media;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("cannot decode " + uri);
        File source = null;
        if (model.enableCrop) {
            if (model.freeStyleCrop || model.aspectRatioX <= 0 || model.aspectRatioY <= 0) {
                File dir = new File(context.getCacheDir(), "picture_selector");
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
                source = File.createTempFile("crop_", ".img", dir);
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(source)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } else source = writeJpeg(context, "crop", centre(bitmap, model.aspectRatioX, model.aspectRatioY), 100);
            media.setCutPath(source.getPath());
        }
        if (model.compress) {
            long size = source != null ? source.length() : sizeOf(resolver, uri);
            if (size > model.minimumCompressSizeKb * 1024L) {
                media.setCompressPath(writeJpeg(context, "compress", bitmap(source, bitmap), model.compressQuality).getPath());
            }
        }
        return media;
    }

    private static Bitmap bitmap(File cut, Bitmap original) {
        return cut != null ? BitmapFactory.decodeFile(cut.getPath()) : original;
    }

    private static long sizeOf(ContentResolver resolver, Uri uri) throws IOException {
        long size = 0;
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) size += n;
        }
        return size;
    }

    private static Bitmap centre(Bitmap bitmap, int ratioX, int ratioY) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cutW = Math.min(w, h * ratioX / ratioY);
        int cutH = Math.min(h, w * ratioY / ratioX);
        if (cutW <= 0 || cutH <= 0) return bitmap;
        return Bitmap.createBitmap(bitmap, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
    }

    private static File writeJpeg(Context context, String kind, Bitmap bitmap, int quality) throws IOException {
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        File file = File.createTempFile(kind + "_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) throw new IOException("cannot write " + file);
        }
        return file;
    }
}
