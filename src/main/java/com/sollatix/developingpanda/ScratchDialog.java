/*
 * Shows a scratch-card dialog that cannot be cancelled, with a random reward. It shows a reminder
 * toast as the revealed share crosses 30, 50, 80 and 90 percent, writes the reward into the view
 * once the card is fully revealed, and passes the reward to the hosting activity when claim is
 * tapped. The host must implement RewardListener. onAttach casts the context and throws otherwise,
 * so the listener is set before the button can be pressed.
 */
package com.sollatix.developingpanda;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.cooltechworks.views.ScratchTextView;

import java.util.Random;

public class ScratchDialog extends AppCompatDialogFragment {

  private TextView pointsView;
  private double reward;
  private double revealed;

  private RewardListener listener;

  @SuppressLint({"SetTextI18n", "CutPasteId"})
  @Override

  public Dialog onCreateDialog(Bundle savedInstanceState) {

    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    final View v = inflater.inflate(R.layout.scratch_dialog, null);
    builder.setView(v);
    builder.setCancelable(false);

    reward = generateReward();
    // Both fields read the same view id: it is used as a plain TextView for the text and as a
    // ScratchTextView for reveal events.
    pointsView = v.findViewById(R.id.points);

    ScratchTextView scratchView = v.findViewById(R.id.points);
    if (scratchView != null) {
      scratchView.setRevealListener(new ScratchTextView.IRevealListener() {
        @Override
        public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float percent) {

          // Each threshold fires once per upward crossing, found by comparing the previous percent
          // in revealed with the new one. For example, a jump from 20 to 55 shows two toasts, one
          // for 30 and one for 50.
          if (revealed < 30.0 && percent >= 30.0) {
            Toast.makeText(getActivity(),"Please Scratch The Whole Image",Toast.LENGTH_SHORT).show();
          }
          if (revealed < 50.0 && percent >= 50.0) {
            Toast.makeText(getActivity(),"Please Scratch The Whole Image",Toast.LENGTH_SHORT).show();
          }
          if (revealed < 80.0 && percent >= 80.0) {
            Toast.makeText(getActivity(),"Please Scratch The Whole Image",Toast.LENGTH_SHORT).show();
          }
          if (revealed < 90.0 && percent >= 90.0) {
            Toast.makeText(getActivity(),"Please Scratch The Whole Image",Toast.LENGTH_SHORT).show();
          }
          revealed = percent;
        }

        @Override
        public void onRevealed(ScratchTextView scratchTextView) {

          // The double is written as its string form, for example 0.3.
          pointsView.setText(""+reward);

        }
      });
    }

    v.findViewById(R.id.claimbtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        dismiss();
        // The reward is fixed when the dialog is built, so the same string is passed whether or
        // not the card was scratched.
        listener.onRewardClaimed(""+reward);
      }
    });

    return builder.create();
  }

  private double generateReward() {
    Random random = new Random();
    // nextInt(4) gives 0 to 3, so the reward is one of 0.0, 0.1, 0.2 or 0.3.
    double reward = random.nextInt(4);
    return reward/10;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      listener = (RewardListener) context;
    }
    catch (ClassCastException e)
    {
      // The exception is rethrown with the host's name in the message, so a host without the
      // interface fails as soon as it attaches.
      throw new ClassCastException(context.toString()+" must Implement Dialog Listener" );
    }
  }



  public interface RewardListener {
    void onRewardClaimed(String reward);
  }
}
