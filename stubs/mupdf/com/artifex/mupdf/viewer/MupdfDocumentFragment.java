// Stand-in for the MuPDF viewer fragment com.artifex.mupdf.viewer.MupdfDocumentFragment (not served; native MuPDF):
// shows the pages through Android's PdfRenderer, one image a page in a scrolling list.
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MupdfDocumentFragment extends Fragment {

    /** The host hands over the bytes of a document that is only known by its id (stored encrypted). */
    public interface MupdfDocumentFragmentListener {
        byte[] mupdfRequestDecryptFile(String fileId);
    }

    private static final String TAG = "MupdfDocumentFragment";
    private static final String ARG_PATH = "path";
    private static final String ARG_FILE_ID = "file_id";

    private RecyclerView pageList;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private File tempFile;

    public static MupdfDocumentFragment newInstanceForPath(String path) {
        return newInstance(ARG_PATH, path);
    }

    public static MupdfDocumentFragment newInstanceForFileId(String fileId) {
        return newInstance(ARG_FILE_ID, fileId);
    }

    private static MupdfDocumentFragment newInstance(String key, String value) {
        MupdfDocumentFragment fragment = new MupdfDocumentFragment();
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
        return fragment;
    }

    public void backToFirstPage() {
        if (pageList != null) {
            pageList.scrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageList = new RecyclerView(inflater.getContext());
        pageList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        pageList.setBackgroundColor(Color.LTGRAY);
        try {
            open();
            pageList.setAdapter(new PageAdapter());
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w(TAG, "document can't be shown", e);
            close();
        }
        return pageList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        close();
        pageList = null;
    }

    private void open() throws IOException {
        Bundle args = requireArguments();
        File file;
        if (args.getString(ARG_PATH) != null) {
            file = new File(args.getString(ARG_PATH));
        } else {
            Context host = getActivity();
            if (!(host instanceof MupdfDocumentFragmentListener)) {
                throw new IOException("host gives no document bytes");
            }
            byte[] data = ((MupdfDocumentFragmentListener) host).mupdfRequestDecryptFile(args.getString(ARG_FILE_ID));
            if (data == null) {
                throw new IOException("no document bytes for " + args.getString(ARG_FILE_ID));
            }
            // PdfRenderer reads from a seekable file: the bytes stay in the cache folder while shown
            tempFile = File.createTempFile("pdf", ".pdf", requireContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                out.write(data);
            }
            file = tempFile;
        }
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Only PDF files open here because Android's PdfRenderer reads nothing else, whereas MuPDF
        // also opens formats such as XPS, EPUB and CBZ.
        renderer = new PdfRenderer(descriptor);
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
            descriptor = null;
        }
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 8;
            image.setLayoutParams(params);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            if (renderer == null) {
                image.setImageBitmap(null);
                return;
            }
            int width = pageList.getWidth() > 0 ? pageList.getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);
            }
        }

        @Override
        public int getItemCount() {
            return renderer != null ? renderer.getPageCount() : 0;
        }
    }
}
