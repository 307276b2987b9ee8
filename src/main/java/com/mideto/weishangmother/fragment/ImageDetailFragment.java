/*
 * Displays a single image from a URL with zoom gestures. newInstance stores only the URL in the
 * arguments, and onCreate reads it back. onCreateView builds the image, error and loading views
 * and attaches PhotoViewAttacher with a tap listener. onActivityCreated then starts the load
 * through the shared ImageLoader, whose listener toggles the loading and error views.
 */
package com.mideto.weishangmother.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.lib.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDetailFragment extends Fragment {
    ProgressBar loadingView;
    ImageView errorView;
    /**
     * Package-private so that ImageDetailLoadingListener can update it once the bitmap has been
     * set.
     */
    PhotoViewAttacher photoViewAttacher;
    private String url;
    private ImageView imageView;

    public static ImageDetailFragment newInstance(String imageUrl, boolean onePage, int viewSize) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url is null when the fragment was created without arguments.
        this.url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.imageView = (ImageView) v.findViewById(R.id.image);
        this.errorView = (ImageView) v.findViewById(R.id.error);
        this.photoViewAttacher = new PhotoViewAttacher(this.imageView);
        this.photoViewAttacher.setOnPhotoTapListener(new ImageTapListener(this));
        this.errorView.setVisibility(View.GONE);
        this.loadingView = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.errorView.setVisibility(View.GONE);
        // Runs after onCreateView, so imageView and the views the listener uses already exist. The
        // error view is hidden again before each load.
        ImageLoader.getInstance().displayImage(this.url, this.imageView, new ImageDetailLoadingListener(this));
    }
}
