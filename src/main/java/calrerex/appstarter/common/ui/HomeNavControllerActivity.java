package calrerex.appstarter.common.ui;

/**
 * Named only: the ad unit choices compare screen names against its simple name.
 */
public final class HomeNavControllerActivity {
}
