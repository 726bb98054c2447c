/*
 * Contract for a picture screen on top of DocumentsView: it reports the picture path, shows a
 * preview or an upload request, and handles an Intent.
 */
package com.jaldavex.feature.register.ui.picture;

import android.content.Intent;

import account.verification.PictureUploadRequest;

import com.jaldavex.documents.domain.PreviewPictureResult;
import com.jaldavex.documents.ui.DocumentsView;

public interface PictureView extends DocumentsView {
  String getPicturePath();

  void showPreview(PreviewPictureResult previewPictureResult);

  void showUploadRequest(PictureUploadRequest pictureUploadRequest);

  void handleIntent(Intent intent);
}
