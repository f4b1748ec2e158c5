/*
 * Binds ReverseActivity's save and back icons, blurred background, audio checkbox and player view
 * by id in the constructor, and sets those fields back to null in unbind.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import lannerel.videoeditorcutter.R;

public class ReverseActivity_ViewBinding implements Unbinder {
  private ReverseActivity target;

  /**
   * A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
   * in the message.
   */
  public ReverseActivity_ViewBinding(ReverseActivity target, View source) {
    this.target = target;

    target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurReverse, "field 'backgroundImgBlur'", ImageView.class);
    target.checkBoxAudio = Utils.findRequiredViewAsType(source, R.id.checkBoxAudioCheck, "field 'checkBoxAudio'", AppCompatCheckBox.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerReverse, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    // The binding's reference is nulled first, so a repeated unbind throws IllegalStateException
    // rather than clearing the activity's fields twice.
    ReverseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.back = null;
    target.backgroundImgBlur = null;
    target.checkBoxAudio = null;
    target.simpleExoPlayerView = null;
  }
}
