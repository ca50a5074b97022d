/*
 * When the restart policy does not call for an activity restart, the host is ready and no
 * FractionHelpPage is registered yet, onReady shows one. It logs the show, builds a view and a
 * page, runs a style task once, and loads the view and page into the host with that task. It then
 * puts a listener on the page's record that resets the restart policy. onEvent ignores its
 * arguments.
 */
package unnamed;

public class ActivityRestartHandler implements FeedbackService {
   public final ContentProviderRegistry host;
   public final Analytics analytics;
   public final RestartPolicy restartPolicy;
   public final HelpPageFactory viewFactory;

   public ActivityRestartHandler(ContentProviderRegistry host, Analytics analytics, RestartPolicy restartPolicy, HelpPageFactory viewFactory) {
      this.host = host;
      this.analytics = analytics;
      this.restartPolicy = restartPolicy;
      this.viewFactory = viewFactory;
   }

   @Override
   public final void onEvent(LayoutContext layout, LayoutHost layoutHost) {
   }

   @Override
   public final void onReady() {
      RestartPolicy.Action action = this.restartPolicy.getAction();
      // A pending activity restart suppresses the help page entirely.
      if (action != RestartPolicy.Action.ShouldActivityBeRestarted) {
         ContentProviderRegistry host = this.host;
         if (host.isReady()) {
            HelpPageFactory viewFactory = this.viewFactory;
            // The registration check keeps a second FractionHelpPage from being loaded while one
            // is registered with the host.
            if (!host.isRegistered(FractionHelpPage.class)) {
               this.analytics.logEvent(AnalyticsEvents.helpShow);
               // Only ShouldHelpAccessoryBeRotated asks for a rotated page; any other non-restart
               // action gives the unrotated one.
               boolean rotated = action == RestartPolicy.Action.ShouldHelpAccessoryBeRotated;
               ScreenHost view = viewFactory.createView();
               FractionHelpPage page = viewFactory.createHelpPage(rotated);
               page.bindTo(view);
               AccessoryStyleTask styleTask = new AccessoryStyleTask(view, page);
               // The task runs once here and is also handed to loadContent.
               styleTask.run();
               host.loadContent(view, page, new AccessoryResultCallback(), styleTask);
               host.getRecord(FractionHelpPage.class).addListener(new ActivityRestartHandler.RestartTask());
            }
         }
      }
   }

   /**
    * Inner class so its work can reach the outer handler's restartPolicy; its only step is the
    * reset.
    */
   final class RestartTask extends RunnableTask {
      @Override
      public final void doWork() {
         ActivityRestartHandler.this.restartPolicy.reset();
      }
   }
}
