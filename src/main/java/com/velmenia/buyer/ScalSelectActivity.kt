/*
 * Lets the user pick a place on a Tencent map. The start point comes from a JSON extra or, when
 * either coordinate is zero, from a one-off device location fix. Every change of point (a finished
 * camera move, a tapped result row or a location fix) goes through updateMarkerAndCamera and then
 * searchNearby, and typing in the search box reruns searchNearby with the new keyword. latitude,
 * longitude, keyword and selectedResult are the state these paths share, and searchCount lets only
 * the newest search answer rebuild the list. Back closes the screen and sends the point with the
 * selected result's title and address through MyApplication.sdkClient.
 */
package com.velmenia.buyer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.qq.qcloud.tencent_im_sdk_plugin.manager.TimManager
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import org.json.JSONObject

class ScalSelectActivity : Activity() {
    //定义主页面中地图控件
    private var mapView: MapView? = null

    //定义主页面的top
    private var topBar: View? = null

    //定义主页面的rightTopBar
    private var rightTopBar: View? = null

    // 定义占位图
    private var placeholderView: View? = null

    // 搜索框
    private var searchEdit: EditText? = null

    // 设计一个清除按钮
    private var clearButton: View? = null

    //腾讯地图管理器
    private var map: TencentMap? = null


    /**
     * Holds one inflated row per search result and is emptied before each rebuild.
     */
    private var resultContainer: LinearLayout? = null

    // 空白界面
    private var emptyStateView: View? = null

    /**
     * Title and address of this result are what Back returns; while it is null, Back sends empty
     * strings for both.
     */
    private var selectedResult: SearchResultObject.SearchResultData? = null

    //坐标
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * The search keyword; when the box is emptied, searchNearby falls back to this same default
     * text.
     */
    private var keyword: String = "公司"

    // Counts the searches started, so that only the newest one's answer is shown.
    private var searchCount = 0


    private fun initView() {

        // When this extra is null or empty, everything inside the if below is skipped, so map and
        // resultContainer stay null and no search or location request starts.
        val json = intent.getStringExtra("json")


        Log.d("jdoe", "initView: $json")


        placeholderView = findViewById(R.id.placeholder_view)
        topBar = findViewById(R.id.top_bar)
        rightTopBar = findViewById(R.id.right_top_bar)
        // 搜索框
        searchEdit = findViewById(R.id.search_edit)
        searchEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit starts a new search; answers to earlier searches still in flight are
                // dropped through searchCount.
                keyword = s.toString()
                searchNearby()
            }
        })
        // 清除按钮
        clearButton = findViewById(R.id.clear_button)
        TencentMapInitializer.setAgreePrivacy(true)
        mapView = findViewById(R.id.map_view)
        if (json != null && json != "") {
            val jsonObject = JSONObject(json)

            //动态设置占位view的高度
            //获取实例
            val topView: LinearLayout = findViewById(R.id.topView)
            //获取布局布局
            val layoutParams = topView.layoutParams
            //设置
            layoutParams.height = getStatusBarHeight(this)
            //把设置的参数设置给当前View
            topView.layoutParams = layoutParams
            //设置状态栏颜色
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()


            // 返回按钮
            val backButton = findViewById<TextView>(R.id.back_button)
            backButton.setOnClickListener { v -> onBackClick(v) }
            // 关闭图标
            val closeIcon = findViewById<ImageView>(R.id.close_icon)
            closeIcon.setOnClickListener { v -> onCloseClick(v) }


            //设置坐标
            latitude = jsonObject.getString("positionLat").toDouble()
            longitude = jsonObject.getString("positionLon").toDouble()



            resultContainer = findViewById(R.id.result_container)
            emptyStateView = View.inflate(this, R.layout.layout_search_empty_state, null)
            resultContainer!!.removeAllViews()


            placeholderView?.visibility = View.GONE


            map = mapView?.map
            map?.showBuilding(false)
            // A coordinate of exactly 0.0 counts as no start point. For example, positionLat
            // "31.2" with positionLon "0" goes to requestLocation instead of searching.
            if (!(latitude == 0.0 || longitude == 0.0)) {
                updateMarkerAndCamera()
                searchNearby()
            } else {
                requestLocation()
            }

            map!!.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {}
                override fun onCameraChangeFinished(cameraPosition: CameraPosition) {
                    // A move counts only when both coordinates differ from the stored point. A
                    // move that ends on the stored point, such as the one updateMarkerAndCamera
                    // just made, starts no new search.
                    if (longitude != cameraPosition.target.longitude && latitude != cameraPosition.target.latitude) {
                        longitude = cameraPosition.target.longitude
                        latitude = cameraPosition.target.latitude
                        updateMarkerAndCamera()
                        searchNearby()
                    }
                }
            })


        }
    }


    /**
     * 返回按钮
     * @param view 返回按钮
     */
    private fun onBackClick(view: View?) {
        // finish only requests closing, so the point and selection below are still read and sent
        // after it.
        finish()
        val params = HashMap<String, String>()
        params["latitude"] = latitude.toString()
        params["longitude"] = longitude.toString()
        params["title"] = if (selectedResult == null) {
            ""
        } else {
            selectedResult!!.title
        }
        params["address"] = if (selectedResult == null) {
            ""
        } else {
            selectedResult!!.address
        }
        val sdkClient = MyApplication.sdkClient
        // When sdkClient is null, nothing is sent back and the screen still closes.
        sdkClient?.invokeMethod("returnValue", params)
    }

    /**
     * 关闭图标
     * @param view
     */
    private fun onCloseClick(view: View?) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_scal_select)
        initView()
    }

    /**
     * This callback and each one below call super first and then forward the same lifecycle event
     * to mapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mapView?.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * Set to false after the first camera move, so only that move zooms to 17; later moves keep
     * whatever zoom level the map has.
     */
    private var needsInitialZoom = true

    /**
     * 更新marker和视野
     */
    private fun updateMarkerAndCamera() {
        // Every overlay is cleared first, so only the marker for the current point is shown.
        map?.clearAllOverlays()
        val options = MarkerOptions(
            LatLng(latitude, longitude)
        )
        map?.addMarker(options)

        val update = LatLng(
            latitude, longitude
        )

        if (needsInitialZoom) {
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(update, 17f))
            needsInitialZoom = false
        } else {
            map!!.moveCamera(CameraUpdateFactory.newLatLng(update))
        }
    }


    /*
     *获取当前手机状态栏的高度
     */
    private fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resources: Resources = context.getResources()
        //获得状态栏高度的资源id
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for an unknown name; the height then stays 0, and the spacer
        // view above the bar collapses.
        if (resourceId > 0) {
            //根据资源id获取状态栏高度
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }


    private fun requestLocation() {
        /**
         * 开发者需要先调用setUserAgreePrivacy接口
         */
        TencentLocationManager.setUserAgreePrivacy(true)
        // Uses TimManager.context rather than this activity. Callbacks run on the main looper, so
        // they can touch the map and views directly.
        TencentLocationManager.getInstance(TimManager.context).requestSingleFreshLocation(
            TencentLocationRequest.create(),
            object : TencentLocationListener {
                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                    TODO("Not yet implemented")
                }

                override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                    val resultMap = JSONObject()
                    resultMap.put("code", error)
                    resultMap.put("msg", reason)
                    // Only a fix reported as ERROR_OK moves the point; on any error the point
                    // stays at its old value and no search starts.
                    if (location != null && error == TencentLocation.ERROR_OK) {
                        latitude = location.latitude
                        longitude = location.longitude
                        updateMarkerAndCamera()
                        searchNearby()
                    }
                }
            },
            Looper.getMainLooper()
        )
    }

    /**
     * 搜索
     */
    protected fun searchNearby() {
        val search = TencentSearch(this)
        val param = SearchParam()
        // An empty box falls back to the default keyword, so every search has a keyword.
        param.keyword(if (keyword.isEmpty()) "公司" else keyword)
        // The search area is a circle of radius 500 around the current point, with at most 20
        // results returned.
        param.boundary(
            SearchParam.Nearby(
                LatLng(latitude, longitude), 500
            )
        )
        param.pageSize(20)
        // Pre-incrementing gives this search its own number. For example, if typing starts
        // searches 1, 2 and 3, only the answer tagged 3 rebuilds the list, whatever order the
        // answers arrive in.
        val searchNumber = ++searchCount
        search.search(param, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(i: Int, baseObject: BaseObject?) {
                Log.v("SearchDemo", "搜索成功")
                if (searchNumber != searchCount) {
                    return
                }
                // The cast expects every successful answer to be a SearchResultObject.
                val result = baseObject as SearchResultObject
                val data = result.data
                if (data == null) {
                    return
                }
                // After the newest search the first result becomes the selection, so Back returns
                // its title and address even if no row was tapped.
                if (data.size > 0) {
                    selectedResult = data[0]
                }

                // Old rows are removed only once a fresh answer with data arrives, so the previous
                // list stays visible while a search is pending.
                resultContainer?.removeAllViews()
                for (searchResultData in result.data) {
                    val item = View.inflate(applicationContext, R.layout.search_result_item, null)
                    item.setOnClickListener { v ->
                        // 点击列表项选择结果
                        selectedResult = searchResultData
                        // Tapping a row moves the point to that result's latLng, which must be
                        // non-null here. Moving the point then re-centres the map and searches
                        // around the new point.
                        latitude = searchResultData.latLng!!.latitude
                        longitude = searchResultData.latLng!!.longitude
                        updateMarkerAndCamera()
                        searchNearby()
                    }
                    val selectedIcon = item.findViewById<ImageView>(R.id.tv_selected_icon)
                    // Rows are matched by title, so every row that shares the selected title shows
                    // the icon.
                    if (selectedResult != null && selectedResult!!.title.equals(searchResultData.title)) {
                        selectedIcon.visibility = View.VISIBLE
                    } else {
                        selectedIcon.visibility = View.GONE
                    }
                    val tv_title = item.findViewById<TextView>(R.id.tv_title)
                    val tv_dis = item.findViewById<TextView>(R.id.tv_dis)
                    tv_title.text = searchResultData.title
                    // Distances above 10 print the number followed by the unit, for example 250
                    // gives "250米 " before the address. A distance of 10 or less shows the fixed
                    // "10米内 " label instead.
                    tv_dis.text = (if (searchResultData.distance > 10) "" + searchResultData.distance + "米 " else "10米内 ") + searchResultData.address
                    resultContainer?.addView(item)
                }
            }

            override fun onFailure(i: Int, s: String, throwable: Throwable) {
                // The failure message is shown as a toast. The searchCount check does not apply
                // here, so a failure from an older search is still shown, and the list keeps its
                // previous rows.
                Toast.makeText(applicationContext, s, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
