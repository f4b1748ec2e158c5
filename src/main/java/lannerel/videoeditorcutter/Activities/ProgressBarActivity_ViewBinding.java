/*
 * Binds the progress screen's views into ProgressBarActivity's fields. The constructor looks up
 * each view by id under the given root view and casts it to the field's type, and unbind sets the
 * same fields back to null so the activity stops holding them.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;

import lannerel.videoeditorcutter.R;

public class ProgressBarActivity_ViewBinding implements Unbinder {
  private ProgressBarActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent under source or the view is not of the given
   * class, and the quoted field name appears in that error.
   */
  public ProgressBarActivity_ViewBinding(ProgressBarActivity target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTxt'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'circularProgressBar'", CircleProgressBar.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backProgress, "field 'imageViewBack'", ImageView.class);
    target.thumbnaill = Utils.findRequiredViewAsType(source, R.id.pic_image, "field 'thumbnaill'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.deleteProgressBar, "field 'delete'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.info, "field 'information'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancelProgress, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and this binding's reference nulled before the fields are cleared, so a
    // second unbind finds null and throws IllegalStateException instead of running twice.
    ProgressBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.circularProgressBar = null;
    target.imageViewBack = null;
    target.thumbnaill = null;
    target.delete = null;
    target.share = null;
    target.cardView = null;
    target.information = null;
    target.detail = null;
    target.cancel = null;
  }
}
