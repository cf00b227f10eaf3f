/*
 * Walks the view hierarchy on the main thread at a fixed rate and builds a JSON tree of trackable
 * views. The tree goes to the session ids the view cache reports as visible, while hidden ids get
 * only the root state. start posts one tick at once, plus a timer runnable that posts a tick and
 * reposts itself every 200 ms while the static timerHandler is set; pause and stop clear that
 * handler to end the loop. In each tick processChildren passes this object as the ChildVisitor, so
 * the processor calls visit for each child view. visit then recurses through processChildren until
 * it reaches a view tied to a session id.
 */
package com.norlerio.sdk.lib.core.tracker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norlerio.sdk.lib.core.Clock;
import com.norlerio.sdk.lib.core.processor.NodeProcessor;
import com.norlerio.sdk.lib.core.processor.NodeProcessorFactory;
import com.norlerio.sdk.lib.core.tracker.tasks.TaskQueue;
import com.norlerio.sdk.lib.core.util.JsonUtils;
import com.norlerio.sdk.lib.core.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ViewTracker implements NodeProcessor.ChildVisitor
{
  private static ViewTracker instance = new ViewTracker();
  private static Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * start sets this and cancelTimer clears it; timerTask checks it before each repost, so clearing
   * it ends the loop.
   */
  private static Handler timerHandler = null;
  private int viewCount;
  private ViewCache viewCache = new ViewCache();
  private NodeProcessorFactory processorFactory = new NodeProcessorFactory();
  private StatePublisher publisher = new StatePublisher(new TaskQueue());

  private static final Runnable tickTask = new Runnable()
  {
    public final void run()
    {
      ViewTracker tracker = ViewTracker.getInstance();
      // viewCount is reset every tick, so it counts only the views visited in the current pass.
      tracker.viewCount = 0;
      tracker.viewCache.prepare();
      double timestamp = Clock.now();
      NodeProcessor rootProcessor = tracker.processorFactory.getRootProcessor();
      // Hidden sessions get the root node's state only, and no children are walked for them.
      if (tracker.viewCache.getHiddenSessionIds().size() > 0)
      {
        JSONObject emptyState = rootProcessor.getState(null);
        tracker.publisher.publishEmptyState(emptyState, tracker.viewCache.getHiddenSessionIds(), timestamp);
      }
      if (tracker.viewCache.getVisibleSessionIds().size() > 0)
      {
        JSONObject rootState = rootProcessor.getState(null);
        tracker.processChildren(null, rootProcessor, rootState, ViewType.ROOT);
        JsonUtils.finalizeState(rootState);
        // Both publish calls use the timestamp read before the walk, so the hidden and visible
        // reports of one tick carry the same time.
        tracker.publisher.publishState(rootState, tracker.viewCache.getVisibleSessionIds(), timestamp);
      }
      else
      {
        // When no session is visible, the publisher is cleared instead of given a state.
        tracker.publisher.clear();
      }
      tracker.viewCache.cleanUp();
    }
  };

  // repeats the tick every 200 ms until the timer handler is cleared
  private static final Runnable timerTask = new Runnable()
  {
    public final void run()
    {
      if (ViewTracker.timerHandler != null)
      {
        ViewTracker.timerHandler.post(ViewTracker.tickTask);
        ViewTracker.timerHandler.postDelayed(ViewTracker.timerTask, 200L);
      }
    }
  };

  @Override
  public final void visit(View view, NodeProcessor processor, JSONObject parent)
  {
    // An untrackable or ignored view is dropped together with its whole subtree, because
    // processChildren is never reached for it.
    if (!ViewUtils.isTrackable(view))
    {
      return;
    }
    int type = this.viewCache.getViewType(view);
    if (type == ViewType.IGNORED)
    {
      return;
    }
    JSONObject state = processor.getState(view);
    JsonUtils.addChild(parent, state);
    String id = this.viewCache.getSessionId(view);
    // A view with a session id is a leaf: its id is recorded, the cache is told, and its children
    // are not walked.
    if (id != null)
    {
      JsonUtils.putId(state, id);
      this.viewCache.onAdViewProcessed();
    }
    else
    {
      // Any other view may carry a list of ids, and the walk descends into it through the
      // processor's children.
      ArrayList<String> ids = this.viewCache.getFriendlySessionIds(view);
      if (ids != null)
        JsonUtils.putIds(state, ids);
      processChildren(view, processor, state, type);
    }
    // Only views that received a state node are counted; skipped views return before this line.
    this.viewCount++;
  }

  ViewTracker() {}

  public static ViewTracker getInstance()
  {
    return instance;
  }

  private void processChildren(View view, NodeProcessor processor, JSONObject state, int type)
  {
    // The last argument is true when the type is ViewType.ROOT, as in the call made from tickTask.
    processor.visitChildren(view, state, this, type == ViewType.ROOT);
  }

  public final void start()
  {
    // A second start while the timer is running is ignored, so the loop is not scheduled twice.
    if (timerHandler == null)
    {
      timerHandler = new Handler(Looper.getMainLooper());
      timerHandler.post(tickTask);
      timerHandler.postDelayed(timerTask, 200L);
    }
  }

  private static void cancelTimer()
  {
    if (timerHandler != null)
    {
      // Only the repeating runnable is removed, so a tick that is already posted can still run
      // once.
      timerHandler.removeCallbacks(timerTask);
      timerHandler = null;
    }
  }

  /**
   * Unlike stop, pause leaves the last published state in place.
   */
  public final void pause()
  {
    cancelTimer();
  }

  public final void stop()
  {
    cancelTimer();
    // The clear is posted to the main looper, so it runs after any tick already queued there.
    mainHandler.post(new Runnable()
    {
      public final void run()
      {
        publisher.clear();
      }
    });
  }
}
