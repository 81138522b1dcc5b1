/*
 * Hosts the appliance screen inside the navigation drawer shell. onCreate inflates the layout,
 * obtains ApplianceViewModel through ApplianceViewModelFactory and then configures the drawer.
 * Later callbacks are forwarded: new intents go into the view model's onNewIntentEvent, action bar
 * height changes go to handleFirstViewMarginTop, and activity results go to the fragment in
 * appliance_fragment. Back navigation goes to the declared parent activity when one exists, and to
 * the default behaviour otherwise.
 */
package com.ixlevex.android.dynamicthermometer.appliance.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseDrawerActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.factory.ApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel
import com.ixlevex.android.dynamicthermometer.databinding.ActivityApplianceBinding
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

class ApplianceActivity: BaseDrawerActivity() {

    lateinit var applianceViewModel: ApplianceViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated without a parent, only its root view is set as content, and no
        // reference to the binding is kept.
        setContentView(ActivityApplianceBinding.inflate(layoutInflater, null, false).root)

        // This local shares its name with the property but holds the factory, so the next line
        // uses this. to assign the property.
        val applianceViewModel: ViewModelProvider.Factory = ApplianceViewModelFactory(application)
        this.applianceViewModel = ViewModelProvider(this, applianceViewModel).get(ApplianceViewModel::class.java)
        // Must be set before configureNavigationDrawer, which receives it on the next lines.
        currentScreen = 5
        inflateDrawerOnTopActionBar()
        configureNavigationDrawer(currentScreen)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent, such as the extra read in
        // addScreenParamsForTracking, see the new extras.
        setIntent(intent)
        // Guards against an UninitializedPropertyAccessException if this runs before onCreate has
        // assigned the view model.
        if (::applianceViewModel.isInitialized) {
            applianceViewModel.onNewIntentEvent.value = intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on explicitly to the fragment hosted in appliance_fragment; nothing
        // happens if that container holds no fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.appliance_fragment)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    protected override fun getActionBarLayoutId(): Int {
        return R.layout.appliance_ac_bar
    }

    override fun adjustFirstViewMarginTopWhileCooking(actionBarCookingHeight: Int) {
        super.adjustFirstViewMarginTopWhileCooking(actionBarCookingHeight)
        if (::applianceViewModel.isInitialized) {
            applianceViewModel.handleFirstViewMarginTop(actionBarCookingHeight)
        }
    }

    override fun onBackPressed() {
        val upIntent = NavUtils.getParentActivityIntent(this)

        if (upIntent != null) {
            // If going up would need a new task, or this activity is the task root, a fresh back
            // stack is built for the parent. Otherwise the existing parent instance is brought to
            // the front and this activity finishes.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
                TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities()
            } else {
                upIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(upIntent)
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun configureActionBar() {
        super.configureActionBar()
        removeActionBarShadow()
        actionBarMainButton.setOnClickListener { toggleNaviDrawer() }
    }

    /**
     * Screen params are added only when the extra holds an AnalyticsConstants.ViewType; with no
     * extra, or another type, the event is left unchanged.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        val sourceType = intent.getSerializableExtra("open_thermo_screen_type") as? AnalyticsConstants.ViewType
        sourceType?.let {
            analyticsEvent.setSourceView(sourceType.toString())
            YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        }
    }

}
