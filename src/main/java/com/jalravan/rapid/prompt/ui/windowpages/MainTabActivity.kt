/*
 * Hosts three tab fragments (browser, VPN and AI chat) in one frame and switches between them by
 * hiding and showing them. Fragments are created lazily and added under the tags "tab0" to "tab2",
 * so after a recreation onCreate can find them again. ConfigMemory.selectedTab is the shared
 * record of the visible tab. -1 means none, and selectTab reads it to hide the old tab before it
 * stores the new one. While NetworkType.isRunning() is true, the settings, location, browser and
 * AI chat buttons show an ad gate instead of navigating. The VPN tab button and the "to_connect"
 * event switch tabs without that check.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentTransaction
import bus.MessageBus
import events.EventTag
import app.config.ConfigMemory
import app.config.NetworkType
import gate.AdGate
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.ActivityMainTabBinding
import com.jalravan.rapid.prompt.ui.base.BaseFragment
import com.jalravan.rapid.prompt.ui.base.BaseFragmentActivity
import com.jalravan.rapid.prompt.ui.tabs.AiChatFragment
import com.jalravan.rapid.prompt.ui.tabs.BroFragment
import com.jalravan.rapid.prompt.ui.tabs.VpnFragment

class MainTabActivity : BaseFragmentActivity() {

    private lateinit var binding: ActivityMainTabBinding

    /**
     * The icon and indicator slots are indexed by tab position: 0 browser, 1 VPN, 2 AI chat.
     */
    private var tabIcons = arrayOfNulls<ImageView>(3)
    private var tabIndicators = arrayOfNulls<ImageView>(3)
    /**
     * A slot stays null until its tab is first selected or is restored by tag in onCreate.
     */
    private var fragments = arrayOfNulls<BaseFragment>(3)
    /**
     * A new transaction is started and committed on every selectTab call.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Read once from the launching intent; it reaches VpnFragment only when that fragment is first
     * created.
     */
    private var connectSuccess = false
    /**
     * Time of the last back press that was handled here. 0 means none yet.
     */
    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resetting to -1 makes the first selectTab(1, true) run instead of returning early, and
        // it hides no previous tab.
        ConfigMemory.selectedTab = -1
        connectSuccess = intent.getBooleanExtra("success", false)
        tabIcons = arrayOf(binding.tabBro, binding.tabMain, binding.tabAi)
        tabIndicators = arrayOf(binding.tabBroShape, binding.tabMainShape, binding.tabAiShape)
        binding.set.setOnClickListener { v -> onSetUpClick(v) }
        binding.loc.setOnClickListener { v -> onLocClick(v) }
        binding.tabBro.setOnClickListener { v -> onBrowserTabClick(v) }
        binding.tabMain.setOnClickListener { v -> onVpnTabClick(v) }
        binding.tabAi.setOnClickListener { v -> onAiChatTabClick(v) }
        // After a recreation the fragment manager has restored the tabs: they are taken back by
        // their tags and hidden, and selectTab shows one of them.
        val restored = supportFragmentManager.beginTransaction()
        for (i in fragments.indices) fragments[i] = (supportFragmentManager.findFragmentByTag("tab$i") as BaseFragment?)?.also { restored.hide(it) }
        restored.commit()
        selectTab(1, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val tab = ConfigMemory.selectedTab
            // Only tabs 0 and 1 are handled, and only if more than 2000 ms have passed since the
            // last handled press. A press at time T is consumed and records T. A second press at
            // T+1500 falls through to the default handling. A press on tab 2 always falls through.
            if ((tab == 0 || tab == 1) && System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                // The current tab index is posted under "main_back" before the stop ad gate is
                // shown.
                MessageBus.getDefault().post(ConfigMemory.selectedTab, "main_back")
                AdGate.showStopAdGate(this)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called through MessageBus for the "to_connect" tag and switches to the VPN tab.
     */
    @EventTag(tag = "to_connect")
    fun onConnectEvent(msg: String) {
        selectTab(1)
    }

    fun onVpnTabClick(view: View) {
        selectTab(1)
    }

    fun onSetUpClick(view: View) {
        if (NetworkType.isRunning()) {
            AdGate.showAdGate(this)
            return
        }
        startActivity(Intent(this, SetUpActivity::class.java))
    }

    fun onLocClick(view: View) {
        if (NetworkType.isRunning()) {
            AdGate.showAdGate(this)
            return
        }
        startActivity(Intent(this, LocActivity::class.java))
    }

    fun onBrowserTabClick(view: View) {
        if (NetworkType.isRunning()) {
            AdGate.showAdGate(this)
            return
        }
        selectTab(0)
    }

    fun onAiChatTabClick(view: View) {
        if (NetworkType.isRunning()) {
            AdGate.showAdGate(this)
            return
        }
        selectTab(2)
    }

    fun selectTab(position: Int, fromInit: Boolean = false) {
        // Selecting the visible tab again does nothing. Position must be 0 to 2, because each
        // array has three slots.
        if (position == ConfigMemory.selectedTab) return
        fragmentTransaction = supportFragmentManager.beginTransaction()
        
        var fragment = fragments[position]
        if (fragment == null) {
            fragment = when (position) {
                0 -> BroFragment.newInstance()
                1 -> VpnFragment.newInstance(connectSuccess)
                else -> AiChatFragment.newInstance()
            }
            fragments[position] = fragment
        }
        
        // Fragments that were restored or added earlier are only shown. New ones are added under
        // "tab$position", the tag that onCreate looks up.
        val isAdded = fragments[position]?.isAdded ?: false
        if (!isAdded) {
            fragmentTransaction?.add(R.id.frameLayout, fragments[position]!!, "tab$position")
        }
        
        // The previous tab's fragment is hidden and its icon and indicator are cleared. This is
        // skipped when no tab was shown yet.
        if (ConfigMemory.selectedTab != -1) {
            fragmentTransaction?.hide(fragments[ConfigMemory.selectedTab]!!)
            tabIcons[ConfigMemory.selectedTab]?.isSelected = false
            tabIndicators[ConfigMemory.selectedTab]?.visibility = View.INVISIBLE
        }
        
        tabIcons[position]?.isSelected = true
        tabIndicators[position]?.visibility = View.VISIBLE
        fragmentTransaction?.show(fragments[position]!!)
        fragmentTransaction?.commit()
        // The selected tab is updated after commit, so the steps above still read the previous tab.
        ConfigMemory.selectedTab = position
        
        // Browser and VPN switches are announced on the bus. A switch to AI chat is not announced,
        // and neither is the first selection from onCreate.
        if (!fromInit) {
            when (position) {
                0 -> MessageBus.getDefault().post("", "tab_switch_browser")
                1 -> MessageBus.getDefault().post("", "tab_switch_main")
            }
        }
    }
}
