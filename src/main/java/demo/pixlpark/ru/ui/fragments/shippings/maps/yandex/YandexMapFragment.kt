/*
 * Shows delivery points on a Yandex MapKit map as price-labelled markers grouped into clusters,
 * and lets the user pick one as the chosen shipping. The data arrives as JSON in the fragment
 * arguments. onResume parses it once through initData. filterShippingsAndAddPlacemarks then clears
 * the map, rebuilds the coordinate-keyed lookup and the placemarks, and moves the camera either to
 * a preselected shipping or to a box around all points. A marker tap looks its shipping up by a
 * "lat : lon" key, redraws the old and new markers, fills the bottom ShippingView and expands the
 * MotionLayout, while map taps collapse it. Marker and cluster images are drawn into bitmaps at
 * run time, and the Settings singleton's chosen shipping decides which of them are highlighted.
 */
package demo.pixlpark.ru.ui.fragments.shippings.maps.yandex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider

import demo.pixlpark.mylibrary.Lib0
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shoppingCart.Prices
import demo.pixlpark.ru.R
import demo.pixlpark.ru.ui.fragments.BaseFragment
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView
import demo.pixlpark.ru.utils.colorUtils.ColorConverter

import java.lang.reflect.Type

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Acts as its own ClusterListener and ClusterTapListener, so the clusterized collection built in
 * buildPointsMapAndAddPlacemarks calls back into onClusterAdded and onClusterTap.
 */
class YandexMapFragment(private var isChoiceShipping: Boolean = false) : BaseFragment(),
        UserLocationObjectListener, ClusterListener, ClusterTapListener {

    /**
     * Слушатель событий когда пользователь нажимает на карту
     */
    private val inputListener = object : InputListener {
        // Unselects the highlighted marker before collapsing the panel, so no marker stays drawn
        // as selected once the details are hidden.
        override fun onMapTap(map: Map, point: Point) {
            changePlacemarkState(false)
            requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToStart()
        }

        // A long tap only collapses the panel; the selected marker keeps its highlight.
        override fun onMapLongTap(map: Map, point: Point) {
            requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToStart()
        }
    }

    /**
     * Обработчик событий когда пользователь нажимает на маркеры карты
     */
    private var tapListener = MapObjectTapListener { mapObject, point ->
        val placemarkMapObject = mapObject as PlacemarkMapObject
        // Returning true marks the tap as handled by this listener.
        showShipping(placemarkMapObject)
        true
    }

    val log_tag = this::class.java.simpleName

    /**
     * The placemark currently drawn as selected; changePlacemarkState redraws it from its
     * userData, so it must always carry a Shipping.
     */
    private var prevSelectedMarker: PlacemarkMapObject? = null
    /**
     * Set from the "preselected" argument; when non-null, the camera is centred on it and its
     * marker is opened on the first resume.
     */
    var shippingOnMap: Shipping? = null
    /**
     * Keyed by "latitude : longitude" built from Double.toString, e.g. 55.75 and 37.61 give "55.75
     * : 37.61". Two shippings at identical coordinates share a key, so the later one wins.
     */
    private val shippingPoints = HashMap<String, Shipping>()
    private var userLocationLayer: UserLocationLayer? = null
    private var viewModel: ShippingsViewModel? = null
    /**
     * Padding put around a chosen cluster's count, which widens its icon and also gives it a
     * different image id.
     */
    private val empty = " "

    /**
     * Shippings that have coordinates; initData appends to it, and onResume builds markers from
     * it.
     */
    var shippingsWithLocations: MutableList<Shipping> = mutableListOf()
    /**
     * All shippings received; comparing its size with shippingsWithLocations decides whether the
     * info banner is shown.
     */
    var shippings: MutableList<Shipping> = mutableListOf()
    /**
     * Every placemark added in the current build; checkShippingAndCreateCameraPosition searches it
     * for the preselected shipping.
     */
    var placemarkMapObjectList = mutableListOf<PlacemarkMapObject>()

    companion object {

        /**
         * Функция создания фрагмента карты компаний доставки.
         *
         * @see shippings места доставок полученные от сервера
         *
         * @see locationShippings места с координатами, определенные по адресам
         *
         * @see preselected выбранная компания доставки
         *
         * @see isChoiceShipping если - true, можно выбрать компанию доставки,
         * иначе - переключение на экран выбора компании закрыто
         *
         *  @return [YandexMapFragment]
         */
        fun newInstance(
                shippings: List<Shipping>,
                locationShippings: List<Shipping>,
                preselected: Shipping? = null,
                isChoiceShipping: Boolean
        ): YandexMapFragment {
            // isChoiceShipping goes through the constructor and into the arguments, so the fragment
            // the framework re-creates through the no-argument constructor keeps it. The other
            // values go into the arguments as JSON strings. A null preselected is written as
            // "null", which initData reads back as null.
            val fragment = YandexMapFragment(isChoiceShipping)
            // A null preselected serialises to the JSON literal "null".
            val gson = Gson()
            fragment.arguments = Bundle(3).apply {
                putString("shippings", gson.toJson(shippings))
                putString("locationShippings", gson.toJson(locationShippings))
                putString("preselected", gson.toJson(preselected))
                putBoolean("isChoiceShipping", isChoiceShipping)
            }
            return fragment
        }
    }

    /**
     * Создание View для фрагмента
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The ViewModel is obtained with the activity as owner, so it is shared with other
        // fragments of that activity.
        val view = inflater.inflate(R.layout.yandex_map_fragment, container, false)
        viewModel = ViewModelProvider(
                requireActivity()
        )[ShippingsViewModel::class.java]
        return view
    }

    /**
     * Функция инициализации данных из бандла
     */
    private fun initData() {
        // Any parse failure is printed and swallowed; the lists then keep whatever they already
        // held.
        try {
            val gson = GsonBuilder().serializeNulls().create()
            val args: Bundle? = arguments
            val locationShippings: String? = args?.getString("locationShippings")
            val shippings: String? = args?.getString("shippings")
            val preselected: String? = args?.getString("preselected")
            // Falls back to the constructor value when the arguments or the key are missing.
            isChoiceShipping = args?.getBoolean("isChoiceShipping", isChoiceShipping) ?: isChoiceShipping
            val listType: Type? =
                    object : TypeToken<MutableList<Shipping>?>() {}.type
            // Gson returns null for a null string, which is what happens on every resume after the
            // first, since the list keys are removed below.
            val tempLocationShippings: MutableList<Shipping>? = gson.fromJson<MutableList<Shipping>>(
                    locationShippings, listType)
            var tempShippings = gson.fromJson<MutableList<Shipping>>(
                    shippings, listType) ?: mutableListOf<Shipping>()

            // A null or empty location list becomes a fresh empty list, so later code never sees
            // null.
            val locationList: MutableList<Shipping> =
                    if (tempLocationShippings != null && tempLocationShippings.isNotEmpty()) tempLocationShippings
                    else mutableListOf()

            tempShippings = if (tempShippings.isEmpty()) mutableListOf() else tempShippings

            // The string "null" parses back to null, so no shipping is preselected.
            shippingOnMap = gson.fromJson(preselected, Shipping::class.java)
            // Replaces the arguments with a bundle holding only a null "preselected" and the flag. On
            // the next resume both list keys are absent, so fromJson returns null for them and
            // nothing is added twice. shippingOnMap also becomes null, so the preselected shipping
            // is focused only on the first resume.
            arguments = Bundle(3).apply {
                putString("preselected", gson.toJson(null))
                putBoolean("isChoiceShipping", isChoiceShipping)
            }
            Log.d(log_tag, "shippingOnMap is $shippingOnMap")

            // addAll appends rather than replaces; duplicates are avoided only because later
            // resumes parse nothing.
            this.shippings.addAll(tempShippings)
            shippingsWithLocations.addAll(locationList)

            // Clears any shipping chosen on the map earlier, so each resume starts with nothing
            // picked there.
            Settings.getShippingSettings().chosenMapTransportShipping = null
            Settings.getShippingSettings().chosenMapShipping = null

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Функция, вызывающаяся после создания View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the bottom details panel collapsed.
        requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToStart()
    }

    /**
     * Функция, вызывающаяся при старте фрагмента
     */
    override fun onStart() {
        super.onStart()
        // MapKit requires both the MapView and the MapKitFactory instance to receive onStart,
        // paired with the onStop calls below, for the map to render.
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    /**
     * Функция, вызывающаяся при паузе фрагмента
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToStart()
        // Registers one more object tap listener that consumes taps and does nothing else.
        requireView().findViewById<MapView>(R.id.mapView)
                .map.mapObjects.addTapListener { _, _ ->
            //Отключаем обработчик событий при нажатии на кнопки (маркеры)
            true
        }
        // Same reset as in initData, so a choice made on the map is not kept after leaving the
        // screen.
        Settings.getShippingSettings().chosenMapTransportShipping = null
        Settings.getShippingSettings().chosenMapShipping = null
    }

    /**
     * Функция, вызывающаяся при остановке фрагмента
     */
    override fun onStop() {
        super.onStop()
        // Mirrors onStart; MapView and MapKitFactory must be stopped together.
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Функция, вызывающаяся при возобновлении фрагмента
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToStart()

        //Инициализация доставок
        initData()
        Log.d(log_tag, "onResume map ${shippingsWithLocations.size}")
        // Cleared before the rebuild because buildPointsMapAndAddPlacemarks adds every new
        // placemark to it.
        placemarkMapObjectList.clear()

        if (shippingsWithLocations.isNotEmpty()) {
            // Lets the activity rebuild its options menu once shipping data is present.
            requireActivity().invalidateOptionsMenu()
            initMapElements(shippingsWithLocations)
            // The cast relies on the list being an ArrayList, which is what mutableListOf creates.
            filterShippingsAndAddPlacemarks(shippingsWithLocations as ArrayList<Shipping>)
        }
    }

    /**
     * Функция показа информации о выбраной компании доставки
     */
    private fun showShipping(placemarkMapObject: PlacemarkMapObject) {
        // Clears the old highlight first, so that only one marker is drawn as selected at a time.
        changePlacemarkState(false)
        val selectShipping = selectShipping(placemarkMapObject)
        // If the placemark's coordinates are not in shippingPoints, nothing opens and the previous
        // marker stays unselected.
        if (selectShipping != null) {
            saveClickedPlacemark(placemarkMapObject, selectShipping)
            changePlacemarkState(true)
            setShippingView(selectShipping)
            requireView().findViewById<MotionLayout>(R.id.motionLayout)?.transitionToEnd()
        }
    }

    /**
     * Функция, которая сохраняет кликнутый плейсмарк для дальнейшей работы с ним
     */
    private fun saveClickedPlacemark(
            newSelectedPlacemark: PlacemarkMapObject?,
            shipping: Shipping
    ) {
        prevSelectedMarker = newSelectedPlacemark
        // changePlacemarkState reads this userData back to redraw the marker.
        newSelectedPlacemark?.userData = shipping
    }

    /**
     * Функция, которая измеяет выбранный плейсмарк.
     *
     * @param isChosen - если true, выделяем кликнутый плейсмарк, иначе сбрасываем его выделение
     */
    private fun changePlacemarkState(isChosen: Boolean) {
        // A null or non-Shipping userData makes the cast throw; the empty catch then leaves the
        // marker as it was. With no previous marker, nothing happens.
        try {
            prevSelectedMarker?.setView(
                    createPlacemarkWithText(prevSelectedMarker?.userData as Shipping, isChosen)
            )
            // The icon style is reapplied together with the view, because the anchor depends on
            // the image height.
            prevSelectedMarker?.setIconStyle(
                    placemarkStyle(prevSelectedMarker?.userData as Shipping)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Функция установки контенета нижней плашки для выбранного пользователем маркера
     */
    private fun setShippingView(shipping: Shipping) {
        // setShipping gets false and isChoiceShipping as its last two arguments.
        requireView().findViewById<ShippingView>(R.id.shippingView)
                ?.setShipping(shipping, false, isChoiceShipping)

        setSelectedShippingViewAlignment()

        // The company name is shown only when the configuration flag isFirstSelectShipping is set.
        if (Settings.getInstance().configuration.isFirstSelectShipping) {
            requireView().findViewById<ShippingView>(R.id.shippingView)
                    ?.setCompanyName(shipping.photolabTitle)
        }

        // The choose button is wired only when choosing a shipping is allowed; otherwise it gets
        // no listener here.
        if (isChoiceShipping) {
            setClickListener(
                    shipping, requireView()
                    .findViewById<ShippingView?>(R.id.shippingView)
            )
        }
    }

    private fun setSelectedShippingViewAlignment() {
        // Gives both the choose button and the container a bottom padding of 8sdp.
        val margin = resources.getDimension(R.dimen._8sdp).toInt()
        requireView().findViewById<ShippingView>(R.id.shippingView)?.chooseShippingBtn
                ?.setPadding(0, 0, 0, margin)

        requireView().findViewById<ShippingView>(R.id.shippingView)?.shippingContainer
                ?.setPadding(0, 0, 0, margin)
    }

    /**
     * Функция выборки выбранной компании доставки из списка доставок по кординатам
     * @see shippingPoints
     */
    private fun selectShipping(selectedPlacemark: PlacemarkMapObject): Shipping? {
        // The key must be built exactly as in buildPointsMapAndAddPlacemarks; the lookup works
        // when the placemark geometry returns the same doubles that were stored.
        return shippingPoints[selectedPlacemark.geometry.latitude.toString() + " : " + selectedPlacemark.geometry.longitude]
    }

    /**
     * Функция инициализации основных элементов view-контента на карте
     * @param shippingsWithLocations список доставок с координатами
     */
    private fun initMapElements(shippingsWithLocations: MutableList<Shipping>) {
        // Disabling rotation keeps the azimuth at 0, matching the zero azimuth passed in the zoom
        // buttons' camera moves.
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled =
                false
        requireView().findViewById<LinearLayout>(R.id.map_plus)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        zoomIn()
                    }
                })
        requireView().findViewById<LinearLayout>(R.id.map_minus)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        zoomOut()
                    }
                })

        // The info banner appears when some shippings lack coordinates, e.g. 10 received but only
        // 7 with locations.
        if (shippings.size != shippingsWithLocations.size) {
            requireView().findViewById<LinearLayout>(R.id.map_info).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.map_info).visibility = View.GONE
        }

        // The banner gets a click handler only when Settings holds a non-null shippings list.
        Settings.getInstance().shippings?.let { shippingsNotHaveCoords ->
            requireView().findViewById<LinearLayout>(R.id.map_info)
                    ?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            showShippingsNotHaveCoorDialog(shippingsWithLocations, shippingsNotHaveCoords)
                        }
                    })
        }
    }

    /**
     * Функция показа диалога с информацией о доставках, не имеющих координат
     */
    private fun showShippingsNotHaveCoorDialog(
            shippings: MutableList<Shipping>,
            shippingsNotHaveCoords: ArrayList<Shipping>
    ) {
        val title = Settings.getLocalization()?.errors?.alert
        // Both placeholders are replaced case-insensitively, e.g. "$n" becomes 7 and "$count"
        // becomes 3. A missing localization leaves the message null.
        val message = Settings.getLocalization()?.checkout?.shipping?.notHaveCoords_
                ?.replace(
                        "\$n", shippings.size.toString(),
                        true
                )
                ?.replace(
                        "\$count", shippingsNotHaveCoords.size.toString(),
                        true
                )
        // The dialog's OK listener does nothing more.
        Dialoger.show(
                requireActivity(),
                title,
                message,
                Settings.getLocalization()?.errors?.okButton,
                null,
                true,
                object : OkClickListener {
                    override fun clickOK() {
                    }
                },
                null
        )
    }

    /**
     * Функция отбора доставок и добавления маркеров на карту
     *
     * @param shipping список доставок с координатами
     */
    private fun filterShippingsAndAddPlacemarks(shipping: ArrayList<Shipping>) {
        val mapView = requireView().findViewById<MapView>(R.id.mapView)
        val map = mapView.map
        // Clears all map objects and the coordinate lookup before rebuilding, so a second resume
        // does not draw markers twice.
        map.mapObjects.clear()
        shippingPoints.clear()
        Log.d(log_tag, "checkShippingAndCreateCameraPosition isNotEmpty ${shipping.isNotEmpty()}")

        // A click on the MapView view collapses the details panel.
        requireView().findViewById<MapView>(R.id.mapView)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        requireView().findViewById<MotionLayout>(R.id.motionLayout)
                                .transitionToStart()
                    }
                })

        // Any exception here is swallowed, so the map may be left partly built and the camera
        // unmoved.
        try {
            if (shipping.isNotEmpty()) {
                buildPointsMapAndAddPlacemarks(shipping)
                requireView().findViewById<MapView>(R.id.mapView)
                        .map.addInputListener(inputListener)

                requireView().findViewById<MapView>(R.id.mapView)
                        .map.mapObjects.addTapListener(tapListener)
                // For a preselected shipping this call also opens its marker through showShipping.
                val cameraPosition = checkShippingAndCreateCameraPosition(shipping)
                Log.d(log_tag, "checkShippingAndCreateCameraPosition shippingOnMap $shippingOnMap")
                if (cameraPosition != null) {
                    try {
                        // Duration 0 moves the camera without visible animation.
                        requireView().findViewById<MapView>(R.id.mapView).map.move(
                                cameraPosition, Animation(Animation.Type.SMOOTH, 0f), null
                        )
                    } catch (e: Exception) {
                        // If the move fails, the camera falls back to a box around all points.
                        createCameraPosition(shipping)?.let {
                            requireView().findViewById<MapView>(R.id.mapView)
                                    .map.move(
                                            it,
                                            Animation(Animation.Type.SMOOTH, 0f), null
                                    )
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Функция формирования корретного расположения камеры карты в зависимости от расположения меток
     */
    private fun checkShippingAndCreateCameraPosition(
            shipping: MutableList<Shipping>
    ): CameraPosition? {
        Log.d(log_tag, "checkShippingAndCreateCameraPosition $shippingOnMap")
        return if (shippingOnMap != null) {
            // Matches on latitude only and takes the first hit, so two shippings on the same
            // latitude may resolve to the wrong one. first throws when nothing matches, and the
            // caller's catch then skips the camera move.
            placemarkMapObjectList.first {
                it.geometry.latitude == shippingOnMap!!.latitude
            }.let {
                showShipping(it)
                // Zoom 15 with zero azimuth and tilt; missing coordinates become 0.0.
                CameraPosition(
                        Point(
                                shippingOnMap!!.latitude ?: 0.0,
                                shippingOnMap!!.longitude ?: 0.0
                        ),
                        15f, 0f, 0f
                )
            }
        } else {
            // boundingBox throws when every shipping has a zero coordinate, because getPointsList
            // then returns an empty list.
            cameraPosition(boundingBox(getPointsList(shipping)))
        }
    }

    /**
     * Создаем позицию камеры карты, сделав ее оболочкой для всех метрик.
     * Иными словами, позиция камеры будет размещаться таким образом, чтобы все метки располагались
     * в видимой части (части экрана телефона), которая ограниченна только границей видимой части экрана телефона
     *
     * @see boundingBox
     */
    private fun createCameraPosition(shipping: MutableList<Shipping>): CameraPosition? {
        // Used as the fallback when moving to the first computed position fails.
        return cameraPosition(boundingBox(getPointsList(shipping)))
    }

    /**
     * Функция построения коодинат и добавления маркеров на карту
     * @param shipping список собранных доставок
     */
    private fun buildPointsMapAndAddPlacemarks(shipping: MutableList<Shipping>) {
        val mapObjects = requireView().findViewById<MapView>(R.id.mapView)
                .map.mapObjects
        // Passing this as listener makes the collection call onClusterAdded for each cluster it
        // forms.
        val clusterizedCollection = mapObjects.addClusterizedPlacemarkCollection(this)
        Log.d(log_tag, "buildPontsMapAndAddPlacemarks ${shipping.size}")
        for (i in shipping.indices) {
            // The same point feeds both the lookup key and the placemark, so tapped geometry maps
            // back to this shipping.
            val point = Point(shipping[i].latitude, shipping[i].longitude)
            shippingPoints[point.latitude.toString() + " : " + point.longitude] = shipping[i]

            //Код Яндекс сам добавить на карту создаст placemarkMapObject
            clusterizedCollection.addPlacemark(
                    point, createPlacemarkWithText(shipping[i]), placemarkStyle(shipping[i])
            ).apply {
                // userData holds the shipping from the start, so changePlacemarkState can redraw
                // any marker.
                userData = shipping[i]
                placemarkMapObjectList.add(this)
            }
        }

        // Called once after all placemarks are added. By the MapKit API the arguments are the
        // cluster radius and the minimum zoom level at which clustering applies.
        clusterizedCollection.clusterPlacemarks(30.0, 15)
    }

    /**
     * Функция создания стиля маркера для карты
     * @param shipping объект метки для создания
     */
    private fun placemarkStyle(shipping: Shipping): IconStyle {
        //Если выбраный способ доставки - берем его id и вставляем в метод
        val isChosen = (Settings.getInstance().chosenShipping?.id ?: -10) == shipping.id

        return IconStyle().apply {
            // The anchor puts the pin's tip on the coordinate. The tip is drawn 3 units down,
            // while the image is 3.5 units tall when chosen and 3 otherwise, so y is 3/3.5 ≈ 0.857
            // or 1. At density 2 that is a tip at 72 px in an 84 px image.
            anchor = PointF(
                    0.5f,
                    if (isChosen) 0.85714287f else 1f
            )
        }
    }

    /**
     * Функция создания маркера с текстом
     * @param shipping объект метки для создания
     * @param isChosen выбрана ли эта метка
     */
    private fun createPlacemarkWithText(
            shipping: Shipping, isChosen: Boolean = false
    ): com.yandex.runtime.ui_view.ViewProvider {
        // With no chosen shipping the id is compared with -10. isChosen means the marker is
        // tapped, and isChosenValue means it is the shipping stored in Settings.
        val isChosenValue = (Settings.getInstance().chosenShipping?.id ?: -10) == shipping.id

        val price = shipping.price ?: ""

        return createMarkImage(
                text = if (!Prices.isZeroPrice(price)) price else "",
                selected = isChosen,
                chosen = isChosenValue
        )
    }

    /**
     * Функция создания картинки метки на карте
     */
    private fun createMarkImage(
            text: String,
            selected: Boolean,
            chosen: Boolean
    ): com.yandex.runtime.ui_view.ViewProvider {
        val metrics = DisplayMetrics()
        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
        // At density 2, unit is 24 px and contentMargin 4 px.
        val unit = 12f * metrics.density // 12dp
        val contentMargin = 2f * metrics.density

        val isZeroPrice = Prices.isZeroPrice(text)

        val mainColor = if (selected) ColorConverter.convertFromString(
                Settings.configuration().colors.onWhite
        ) else Color.DKGRAY

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.BLACK
        textPaint.textSize = 1.2f * unit

        val textWidth = textPaint.measureText(text)

        // E.g. at density 2 with text 60 px wide: 36 + 60 = 96 px wide, and 72 px high, or 84 px
        // when chosen to make room for the ring.
        val width =
                (if (isZeroPrice) 2f * unit else 1.5f * unit + textWidth).toInt()
        val height = ((if (chosen) 3.5f else 3f) * unit).toInt()

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = mainColor

        // cos 30° ≈ 0.866 and sin 30° = 0.5. The pin triangle starts at 1.5 units down, 0.866
        // units either side of centre, and meets at the tip 3 units down.
        val cos = Math.cos(Math.PI / 6).toFloat()
        val sin = Math.sin(Math.PI / 6).toFloat()
        val x = width.toFloat() / 2
        val y = 3f * unit
        val circleCenterY = sin * unit + unit
        val linePath = Path().apply {
            moveTo(x + cos * unit, circleCenterY)
            lineTo(x, y)
            lineTo(x - cos * unit, circleCenterY)
            close()
        }
        canvas.drawPath(linePath, paint)

        // The bubble fills the top 2 units, covering the triangle's upper part.
        val bgRect = RectF(0f, 0f, width.toFloat(), 2f * unit)

        // A zero price gets a thick border of unit/1.5 (16 px at density 2); otherwise the border
        // is contentMargin wide. The rect is inset by half the stroke so the stroke stays inside
        // the bitmap.
        val pinWidth = if (isZeroPrice) unit / 1.5f else contentMargin
        bgRect.inset(pinWidth / 2, pinWidth / 2)

        paint.color = Color.WHITE
        canvas.drawRoundRect(bgRect, unit, unit, paint)

        paint.color = mainColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = pinWidth

        // The corner radius shrinks by half the stroke, so the outline follows the white fill
        // underneath.
        canvas.drawRoundRect(bgRect, unit - pinWidth / 2, unit - pinWidth / 2, paint)

        if (chosen) {
            paint.strokeWidth = contentMargin
            // The ring is centred on the tip: 2 units wide and 1 unit high, less the margin on
            // each side.
            canvas.drawOval(
                    x - unit + contentMargin, y - 0.5f * unit + contentMargin,
                    x + unit - contentMargin, y + 0.5f * unit - contentMargin,
                    paint
            )
        }

        if (!isZeroPrice) {
            // Puts the baseline so that the text is vertically centred on y = unit, the middle of
            // the 2-unit bubble.
            val yPos = unit - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, width / 2 - textWidth / 2f, yPos, textPaint)
        }

        val imageView = ImageView(context)
        imageView.setImageBitmap(bmp)
        return ViewProvider(imageView)
    }

    /**
     * Функция получения списка координат для построения Bounding Box
     * @see boundingBox
     *
     * @return список точек для объекта [Point]
     */
    private fun <E> getPointsList(shipping: MutableList<E>): MutableList<Point> {
        val locations = mutableListOf<Point>()
        for (shipping in shipping) {
            if (shipping is Shipping) {
                // Points with a zero latitude or longitude are skipped so they don't stretch the
                // box, and elements that are not Shipping are ignored.
                if ((shipping.longitude != 0.0 && shipping.latitude != 0.0))
                    locations.add(Point(shipping.latitude, shipping.longitude))
            }
        }
        return locations
    }

    /**
     * Функция добавления обработчика события нажатия на кнопку Выбор компании
     * @param shipping выбираемая доставка
     */
    private fun setClickListener(shipping: Shipping, shippingView: ShippingView?) {
        val clickListener = View.OnClickListener {
            // The shipping instance itself is changed, and that same object becomes the chosen
            // shipping.
            if (fragmentId == MyConsts.YANDEX_MAP_COMPANY_FRAGMENT) {
                shipping.type = 1
            } else {
                shipping.type = 3
            }
            Settings.getInstance().chosenShipping = shipping

            if (Settings.getInstance().configuration.isFirstSelectShipping) {
                Settings.getInstance().city.id = shipping.photolabId
            }

            // At the order-forming step it goes straight to order forming; otherwise the product
            // cache is cleared before the categories open.
            if (Lib0.step == MyConsts.ORDER_FORMING_STEP) {
                runOrderFormingFragment()
            } else {
                clearProductsCache()
                runCategoryFragment()
            }
        }
        shippingView?.chooseShippingBtn?.setOnClickListener(clickListener)
    }

    /**
     * No-op; user-location events change nothing here.
     */
    override fun onObjectAdded(p0: UserLocationView) {
    }

    override fun onObjectRemoved(p0: UserLocationView) {
    }

    override fun onObjectUpdated(p0: UserLocationView, p1: ObjectEvent) {
    }

    override fun onClusterAdded(cluster: Cluster) {
        // The cluster icon's colour and padding depend on whether it contains the chosen shipping.
        val isChosen = isChosen(cluster)
        cluster.appearance.setIcon(
                TextImageProvider(clusterText(cluster, isChosen), isChosen)
        )
        // Registering this makes onClusterTap run for taps on the cluster.
        cluster.addClusterTapListener(this)
    }

    private fun clusterText(cluster: Cluster, isChosen: Boolean): String {
        var text = cluster.size.toString()
        // E.g. a count of 5 becomes " 5 " when chosen.
        if (isChosen) text = empty + text + empty
        return text
    }

    private fun isChosen(cluster: Cluster): Boolean {
        // Each placemark is resolved through shippingPoints by its coordinate key; an unknown
        // placemark compares with -11 and so does not match.
        Settings.getInstance().chosenShipping.let { chosen ->
            if (chosen != null) {
                for (item in cluster.placemarks) {
                    val location = shippingPoints[item.geometry.latitude.toString() + " : " +
                            item.geometry.longitude]

                    try {
                        if (chosen.id == (location?.id ?: -11)) {
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        return false
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Only clusters with more than one placemark are zoomed; the tap is consumed either way.
        if (cluster.size > 1) zoom(cluster)
        return true
    }

    private fun zoom(cluster: Cluster) {
        try {
            // Fits the camera to the box around the cluster's placemarks, with a 0.5 s smooth
            // animation.
            val locations: MutableList<Point> = ArrayList(cluster.placemarks.size)
            for (mark in cluster.placemarks) {
                locations.add(mark.geometry)
            }
            val cameraPosition = cameraPosition(boundingBox(locations))
            if (cameraPosition != null) {
                requireView().findViewById<MapView>(R.id.mapView)
                        .map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 0.5f), null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cameraPosition(boundingBox: BoundingBox?): CameraPosition? {
        // A null box means there is no position to move to.
        if (boundingBox == null) return null
        val position = requireView().findViewById<MapView>(R.id.mapView)
                .map.cameraPosition(boundingBox)
        // Lowering the zoom by 0.8 levels leaves room around the box, so markers on the edge stay
        // fully on screen.
        return CameraPosition(position.target, position.zoom - 0.8f, position.azimuth, position.tilt)
    }

    private fun boundingBox(locations: List<Point>): BoundingBox {
        // first throws on an empty list; every caller runs inside a try.
        var minLat: Double = locations.first().latitude
        var maxLat: Double = locations.first().latitude
        var minLon: Double = locations.first().longitude
        var maxLon: Double = locations.first().longitude

        for (location in locations) {
            minLat = min(minLat, location.latitude)
            maxLat = max(maxLat, location.latitude)
            minLon = min(minLon, location.longitude)
            maxLon = max(maxLon, location.longitude)
        }
        // E.g. (55,37), (56,38) and (54,39) give corners (54,37) and (56,39).
        return BoundingBox(Point(minLat, minLon), Point(maxLat, maxLon))
    }

    private fun zoomIn() {
        // Keeps the current target and raises the zoom by 1, resetting azimuth and tilt to 0.
        requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition
                                .target,
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition
                                .zoom + 1, 0f, 0f
                ),
                Animation(Animation.Type.SMOOTH, 0.5f), null
        )
    }

    private fun zoomOut() {
        // Same as zoomIn but one zoom level out.
        requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition
                                .target,
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition
                                .zoom - 1, 0f, 0f
                ),
                Animation(Animation.Type.SMOOTH, 0.5f), null
        )
    }

    /**
     * Draws a cluster icon: a coloured ring around a white disc with the count in the middle.
     */
    inner class TextImageProvider(
            private val text: String,
            private val isChosen: Boolean
    ) : ImageProvider() {
        override fun getId(): String {
            // The id depends only on the text; chosen clusters still get distinct ids because
            // clusterText pads their text, e.g. "text_5" against "text_ 5 ".
            return "text_$text"
        }

        override fun getImage(): Bitmap {
            val metrics = DisplayMetrics()
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getMetrics(metrics)

            // Настройка кисти для текста
            val textPaint = Paint()
            textPaint.run {
                textSize = 15 * metrics.density
                textAlign = Paint.Align.CENTER
                style = Paint.Style.FILL
                isAntiAlias = true
            }

            // Получение параметров текста
            val widthF = textPaint.measureText(text)
            val textMetrics = textPaint.fontMetrics
            val heightF = Math.abs(textMetrics.bottom) + Math.abs(textMetrics.top)
            // Half the diagonal of the text box, so the whole text rectangle fits inside the
            // circle. E.g. width 20 and height 15 give a diagonal of 25 and a radius of 12.5, plus
            // 3 dp for the white disc and 3 dp more for the ring.
            val textRadius = sqrt(widthF * widthF + heightF * heightF) / 2
            val internalRadius = textRadius + 3 * metrics.density
            val externalRadius = internalRadius + 3 * metrics.density

            // Создание растрового изображения
            val width = (2 * externalRadius + 0.5).toInt()
            val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val backgroundPaint = Paint()
            backgroundPaint.run {
                isAntiAlias = true
                color = if (isChosen)
                    // A chosen cluster takes the theme's filled colour; others are dark grey.
                    ColorConverter.convertFromString(Settings.getInstance().configuration.colors.filled)
                else Color.DKGRAY
            }

            canvas.run {
                // Отрисовка внешнего круга цвета заливки, соответствующего теме
                drawCircle(
                        width / 2.toFloat(), width / 2.toFloat(),
                        externalRadius, backgroundPaint
                )
                // Отрисовка внутреннего белого круга, чтобы сделать внутреннюю часть белой
                backgroundPaint.color = Color.WHITE
                // The white disc is 3 dp smaller than the coloured circle, leaving a 3 dp coloured
                // ring.
                drawCircle(width / 2.toFloat(), width / 2.toFloat(), internalRadius, backgroundPaint)
                // Запись текста
                drawText(text, width / 2.toFloat(), width / 2 - (textMetrics.ascent + textMetrics.descent) / 2, textPaint)
            }
            return bitmap
        }
    }
}
