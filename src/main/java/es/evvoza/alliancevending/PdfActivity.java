/*
 * Renders the first page of a PDF, given by file path in the KEY_PDF extra, into an image view
 * sized to fit that view, and lets a pinch gesture zoom the view. The render is posted to the view
 * so it runs after layout, when the view's size is known. Every touch event reaches the activity's
 * ScaleGestureDetector, whose listener multiplies a shared zoom factor and applies it as the
 * view's scale. Zooming scales the already-drawn bitmap and does not render the page again.
 */
package es.evvoza.alliancevending;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import es.evvoza.alliancevending.databinding.ActivityPdfBinding;

import java.io.File;

public class PdfActivity extends BaseActivity {

    public static final String KEY_PDF = "key_pdf";

    private ActivityPdfBinding binding;

    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Accumulated zoom across all gestures; 1.0 is unscaled, and onScale keeps it between 0.1 and
     * 10.
     */
    private float mScaleFactor = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize the ScaleGestureDetector
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

        String pdfPath = getIntent().getStringExtra(KEY_PDF);
        if (pdfPath != null) {
            // Posting defers the render until the view has been laid out, so render reads its real
            // width and height rather than 0.
            binding.page.post(() -> render(pdfPath));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Let the gesture detector inspect all events.
        scaleGestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every touch, so the activity keeps receiving the whole pinch
        // gesture.
        return true;
    }

    /**
     * Any failure (missing file, not a PDF) is printed and leaves the view without an image.
     */
    private void render(String pdfPath) {
        try {
            int width = binding.page.getWidth();
            int height = binding.page.getHeight();

            File file = new File(pdfPath);
            // try-with-resources closes the renderer and then the file descriptor, after the page
            // is closed inside the block.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer pdfRenderer = new PdfRenderer(fd)) {
                PdfRenderer.Page page = pdfRenderer.openPage(0);
                int w = page.getWidth();
                int h = page.getHeight();
                // Fits the page inside the view while keeping its aspect ratio. For example, a
                // 1080x1920 view and a 612x792 page give min(1.7647, 2.4242) = 1.7647, so the
                // bitmap is 1080x1397 after truncation.
                float scaleFactor = Math.min(width / (float) w, height / (float) h);
                Bitmap bitmap = Bitmap.createBitmap((int) (w * scaleFactor), (int) (h * scaleFactor),
                        Bitmap.Config.ARGB_8888);
                // With null clip and transform, the page is drawn to fill the whole bitmap.
                page.render(bitmap, null, null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                binding.page.setImageBitmap(bitmap);
                binding.page.invalidate();
                // The renderer cannot be closed while a page is still open.
                page.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Each onScale gives the ratio since the previous event, so multiplying yields the
            // total zoom. For example, 8 × 1.5 = 12 is clamped to 10 on the next line.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            // Scaling is applied to the view itself, so the bitmap keeps its rendered resolution
            // at any zoom.
            binding.page.setScaleX(mScaleFactor);
            binding.page.setScaleY(mScaleFactor);
            return true;
        }
    }
}
