/*
 * A tap anywhere on the photo calls the host activity's onBackPressed, so tapping leaves the image
 * the same way the back key would.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.lib.photoview.PhotoViewAttacher;

class ImageTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailFragment owner;

    ImageTapListener(ImageDetailFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        this.owner.getActivity().onBackPressed();
    }
}
