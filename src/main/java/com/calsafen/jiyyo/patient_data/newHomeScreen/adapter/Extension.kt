package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfDocument
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.provider.Settings
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.care_provider.ProviderAddBankInfo
import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity
import com.calsafen.jiyyo.care_provider.Provider_User_Wallet_Activity
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderPreviewPrescriptionNew
import com.calsafen.jiyyo.patientlist.ApiResponse
import com.calsafen.jiyyo.patientlist.ListItem
import com.calsafen.jiyyo.model.FileUploadManager
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.patient_data.AddDoctorByCode
import com.calsafen.jiyyo.patient_data.MyDoctorActivity
import com.calsafen.jiyyo.patient_data.NotificationPatientScreenActivity
import com.calsafen.jiyyo.patient_data.PatientMedicalRecordActivity
import com.calsafen.jiyyo.patient_data.PatientProfileActivity
import com.calsafen.jiyyo.patient_data.PatientRegisterActivity
import com.calsafen.jiyyo.patient_data.PatientSelectDoctorActivity
import com.calsafen.jiyyo.patient_data.newHomeScreen.AppShareHistory
import com.calsafen.jiyyo.patient_data.newHomeScreen.ManageFamilyMembers
import com.calsafen.jiyyo.patient_data.newHomeScreen.SearchTopSympAndSpecialities
import com.calsafen.jiyyo.patient_data.newHomeScreen.models.HomeSideMenu
import com.calsafen.jiyyo.patient_data.pojoclass.PatientChaptersPojoClass
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass
import com.calsafen.jiyyo.views.patient.PatientHomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.snackbar.Snackbar
import com.jiyyo.lyfe.R
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import id.zelory.compressor.Compressor

import pub.devrel.easypermissions.EasyPermissions

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlin.math.roundToInt

/**
 * attachToRoot is false. The parent's layout params are applied, but the view is not added, which
 * is what adapters and RecyclerView require.
 */
fun ViewGroup.inflate (layoutRes:Int): View{
    return LayoutInflater.from(context).inflate(layoutRes,this,false)
}

fun <T: View> T.onClick(func:(T)->Unit){
    setOnClickListener {
        func(this)
    }
}

/**
 * The position is read when the click happens, not when the row was bound. It can be
 * RecyclerView.NO_POSITION (-1) while a removal is pending layout.
 */
fun <T : RecyclerView.ViewHolder> T.onClick(event: (itemView: View, position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        event.invoke(it, adapterPosition, itemViewType)
    }
    return this
}

val incomingReferralList: MutableList<ProviderReferralResponse> = ArrayList()

/**
 * This is evaluated once when the file loads and serves as the download directory for shared
 * images.
 */
var folder= File(Environment.getExternalStorageDirectory().absolutePath, "carevia_data")

fun CompressAndUploadImage(context: Context, filePath: String) {
    var compressedImageFile = File("")
    val filePathmain = File(filePath)
    GlobalScope.launch {
        try {
            compressedImageFile = Compressor.compress(context, filePathmain)
            FileUploadManager.uploadFile(context, Uri.fromFile(compressedImageFile), null)
        } catch (e: Exception) {
            AppUtils.reportError(e, context, null)
        }
    }
}

/**
 * This yields 32 hex characters: the 36-character UUID form minus its four hyphens.
 */
fun generateRandomId(): String {
    return UUID.randomUUID().toString().replace("-", "")
}

fun RecyclerView.setVerticalLayout (reverseLayout:Boolean = false){
    layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,reverseLayout)
}

fun RecyclerView.setHorizontalLayout (reverseLayout:Boolean = false){
    layoutManager= LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,reverseLayout)
}

fun Context.FoodAppColor(id:Int):Int{
    return ContextCompat.getColor(this,id)
}

fun Context.getAppColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.isGPSEnable ():Boolean{
    return getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * This opens the system location-source settings, not the app's permission settings.
 */
fun Activity.launchPermissionSettingScreen (){
    val myIntent =Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    startActivity(myIntent)
}


fun Drawable.tint(color: Int) :Drawable{
    val temp= DrawableCompat.wrap(this)
    DrawableCompat.setTint(temp,color)
    return temp
}

fun  View.setStrokedBackground(backgroundColor:Int,strokeColor:Int=Color.TRANSPARENT,opcity:Float=1f,storedWidth:Int=3){
    // The background must already be a GradientDrawable, for example a shape drawable. Anything
    // else throws ClassCastException.
    val drawable =background as GradientDrawable
    drawable.setStroke(storedWidth,strokeColor)
    drawable.setColor(adjustAlpha(backgroundColor,opcity))
}

fun  View.learAapplyStrokedBackground(backgroundColor:Int,strokeColor:Int=Color.TRANSPARENT,opcity:Float=1f,storedWidth:Int=5){
    val drawable =background as GradientDrawable
    drawable.setStroke(storedWidth,strokeColor)
    drawable.setColor(foodAdjustAlpha(backgroundColor,opcity))
}

/**
 * Only alpha is scaled. For example, 0xFF00FF00 with factor 0.5 gives 255*0.5=127.5, rounded to
 * 128, which is 0x8000FF00. Keep the factor within 0..1 so alpha stays within 0..255.
 */
fun foodAdjustAlpha(color: Int, factor: Float): Int {
    val alpha = (Color.alpha(color) * factor).roundToInt()
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    return Color.argb(alpha, red, green, blue)
}

/**
 * This uses the same alpha scaling as foodAdjustAlpha, and the same factor range applies.
 */
fun adjustAlpha(color: Int, factor: Float): Int {
    val alpha = (Color.alpha(color) * factor).roundToInt()
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.argb(alpha, red, green, blue)
}

fun Context.getConnectivityManager(): ConnectivityManager{
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun Context.getLocationManager() : LocationManager{
    return getSystemService(Context.LOCATION_SERVICE) as LocationManager
}

/**
 * The asset path comes from a string resource. A new Typeface is created on each call, including
 * each row bind.
 */
fun Context.openSansFontStyle(): Typeface? {
    return Typeface.createFromAsset(assets, this.getString(R.string.openSansRegular))
}

fun Context.openSansBoldFontStyle(): Typeface? {
    return Typeface.createFromAsset(assets, this.getString(R.string.openSansBold))
}

fun ImageView.applyColorFilter (color:Int){
    val drawable = DrawableCompat.wrap(this.drawable)
    DrawableCompat.setTint(drawable, color)
}

/**
 * Non-digit characters are collected into a separate buffer, but only the digit part is used.
 */
fun getAllDigits(string: String): String {
    val numericBuffer = StringBuilder()
    val nonNumericBuffer = StringBuilder()
    // get all digits from string
    for (i in 0 until string.length) {
        val c = string[i]
        if (Character.isDigit(c))
            numericBuffer.append(c)
        else
            nonNumericBuffer.append(c)
    }
    val pair = Pair(numericBuffer.toString(), nonNumericBuffer.toString())
    // The full digit string is logged at error level before it is truncated.
    Log.e("ERRORCHECK", pair.first)
    // This returns the first nine digits. For example, "a1b2c3d4e5f6g7h8i9j0" gives "123456789".
    // Input with fewer than nine digits throws StringIndexOutOfBoundsException.
    return pair.first.substring(0, 9)
}

/**
 * The target container is always framePatientHome, and each call pushes a back stack entry that
 * back will pop.
 */
fun FragmentActivity.loadFragment(fragment: Fragment){
    val manager:FragmentManager=supportFragmentManager
    val transaction:FragmentTransaction=manager.beginTransaction()
    transaction.replace(R.id.framePatientHome,fragment)
    transaction.addToBackStack(null)
    transaction.commit()
}

inline fun <reified T> Activity.launchActivity(requestCode: Int = -1,
                                               options: Bundle? = null, noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    // The options bundle overload exists from API 16. A requestCode below 0 starts the activity
    // without expecting a result.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        startActivityForResult(intent, requestCode, options)
    } else {
        startActivityForResult(intent, requestCode)
    }
}

inline fun <reified T> newIntent(context: Context): Intent = Intent(context, T::class.java)

fun AppCompatActivity.makeTransaprant(){
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

/**
 * This throws if the fragment is not attached to an activity.
 */
fun Fragment.snackBar(msg: String) = run { activity!!.snackBar(msg) }

// Activity Extensions
fun Activity.hideSoftKeyboard(){
    // The keyboard is hidden only when some view has focus, because the window token comes from
    // that view.
    currentFocus?.let {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}

fun FragmentActivity.color(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * There is no back stack entry, so commit returns a negative id. Committing after state is saved
 * throws IllegalStateException.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int): Int {
    val transaction = supportFragmentManager.beginTransaction().replace(frameId, fragment)
    return transaction.commit()
}

/**
 * This adds on top of whatever is already in frameId, and like replaceFragment it is not placed on
 * the back stack.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int): Int {
    val transaction = supportFragmentManager.beginTransaction().add(frameId, fragment)
    return transaction.commit()
}

fun AppCompatActivity.showFragment(fragment: Fragment): Int {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out)

    return transaction.show(fragment).commit()
}

fun AppCompatActivity.hideFragment(fragment: Fragment): Int {
    val transaction = supportFragmentManager.beginTransaction()
    return transaction.hide(fragment).commit()
}

fun AppCompatActivity.removeFragment(fragment: Fragment): Int {
    val transaction = supportFragmentManager.beginTransaction()
    return transaction.remove(fragment).commit()
}

/**
 * The lambda must return the transaction, so chain the operations inside it. The transaction is
 * committed once after the lambda runs.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction): Int {
    return beginTransaction().func().commit()
}

inline fun <reified T> Activity.launchActivityWithNewTask() {
    launchActivity<T> { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}

fun Activity.toast(stringRes: String, duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(this, stringRes, duration).show()

fun ImageView.loadImageFromURL(context: Context, aImageUrl: String){
    Glide
        .with(context)
        .load(aImageUrl)
        .placeholder(R.drawable.specialist_icon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadImageFromResources(context:Context, aImageId:Int){
    Glide
        .with(context)
        .load(aImageId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadImageFromUR(context: Context?, aImageUrl: String){
    Glide
        .with(context!!)
        .load(aImageUrl)
        .placeholder(R.drawable.specialist_icon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun Activity.makeTranslucentNavigationBar() {
    window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )
}

fun Activity.makeTranslucentStatusBar() {

    window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
}

fun Activity.lightStatusBar(color: Int = Color.WHITE) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Only two exact flag values are handled. Any other combination leaves the flags
        // unchanged, but the bar colour below is still set.
        when (window.decorView.rootView.systemUiVisibility) {
            View.SYSTEM_UI_FLAG_VISIBLE -> {
                window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else
                    window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // Color.WHITE is -1, so this branch yields the passed colour unchanged in every case.
        window.statusBarColor = if (color == -1) Color.WHITE else color
    }
}

fun Activity.lightNavigation(color: Int = Color.WHITE){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when (window.decorView.rootView.systemUiVisibility) {
            View.SYSTEM_UI_FLAG_VISIBLE -> {
                window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR -> {
                window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        window.navigationBarColor = if (color == -1) Color.WHITE else color
    }
}

/**
 * -1 is the "no colour given" sentinel and is the same int as Color.WHITE. Passing Color.WHITE
 * here therefore gives a black status bar.
 */
fun Activity.makeNormalStatusBar(color: Int = -1) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // This replaces every system UI flag, so any light status or navigation bar flag set earlier
    // is cleared as well.
    window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        window.statusBarColor = if (color == -1) Color.BLACK else color
}

fun Activity.makeNormalNavigationBar(color: Int = -1) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        window.navigationBarColor = if (color == -1) Color.BLACK else color
}

fun ArrayList<HomeSideMenu>.addHomeSideMenu(block: HomeSideMenu.() -> Unit) {
    add(HomeSideMenu().apply(block))
}

fun TextView.changeDrawableTint(color: Int) {
    // Get the compound drawables of the TextView
    val compoundDrawables = compoundDrawables

    // For all drawable associated with left/right/up/down
    compoundDrawables.forEach { drawable ->
        // Change the color filter
        drawable?.apply {
            // SRC_IN keeps each drawable's shape and replaces its colours. Empty compound drawable
            // slots are skipped.
            setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        }
    }
}

fun Activity.closeDrawer(){
    // This expects a DrawerLayout with this id in the current layout and closes the left-edge
    // drawer.
    val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
    drawer!!.closeDrawer(Gravity.LEFT)
}

fun Activity.closeDrawerAndOpenRespectiveContext(redirectionUrl: String?, bankInfo: ProviderAddBankInfo?) {
    closeDrawer()
    openRespectiveSideMenuActivity(redirectionUrl, bankInfo)
}

fun Activity.openDrawer(){
    val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
    drawer!!.openDrawer(Gravity.LEFT)
}

fun TextView.applyStrike():Unit{
    this.paintFlags=this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Every permission must be granted. An empty array returns true.
 */
fun Context.isPermissionGranted(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * If everything is already granted, the callback runs at once. Otherwise it runs on the next
 * resume, which follows the system permission dialog.
 */
inline fun FragmentActivity.requestPermissions(permissions: Array<String>, crossinline onResult: (Boolean) -> Unit) {
    if (isPermissionGranted(permissions)) {
        onResult(true)
        return
    }
    var registered = false
    lifecycle.addObserver(PermissionObserver().apply {
        onResumeCallback = {
            // The observer removes itself before reporting, so the callback fires once per
            // request.
            if (registered) {
                lifecycle.removeObserver(this)
                onResult(isPermissionGranted(permissions))
            }
        }
    })
    registered = true
    ActivityCompat.requestPermissions(this, permissions, 100)
}

fun Activity.horizontalPatientList(myPatientsBeanArrayList: List<PatientHomePagePojoClass>) {
    val adapter = BasicRecyclerViewAdapter<PatientHomePagePojoClass>(R.layout.pt_home_frag_family_members_item,
        { view: View, item: PatientHomePagePojoClass, position: Int ->
            view.findViewById<CircleImageView>(R.id.familyInfoProfileImageView)!!.loadImageFromURL(this, item.getProfileImageUrl()!!)
            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.text = item.getName()
            view.findViewById<TextView>(R.id.familyRelationTextView)!!.text = item.getRelation()
            // Selection follows the stored SELECTED_PATIENT_ID, compared ignoring case, and is
            // reapplied on every bind.
            if (DoctorPrefs.getString(this, "SELECTED_PATIENT_ID").equals(item.getPatientId(), true)) {
                item.setSelected(true)
                if (item.isSelected) {
                    view.findViewById<LinearLayout>(R.id.familyMemberLayout)!!.background =
                        resources.getDrawable(R.drawable.family_selected_background_square)
                }

            } else {
                view.findViewById<LinearLayout>(R.id.familyMemberLayout)!!.background =
                    resources.getDrawable(R.drawable.family_selected_background_white)
            }
            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.setTypeface(openSansFontStyle())
        })
    findViewById<RecyclerView>(R.id.familyMembersRecyclerview)!!.apply {
        layoutManager = LinearLayoutManager(this@horizontalPatientList, RecyclerView.HORIZONTAL, false)
        this.adapter = adapter
    }
    adapter.addItems(myPatientsBeanArrayList)
    adapter.setOnItemClick { position: Int, view: View, item: PatientHomePagePojoClass ->

        DoctorPrefs.saveString(this, "SELECTED_PATIENT_ID", item.getPatientId())
        DoctorPrefs.saveString(this, "SELECTED_PATIENT_NAME", item.getName())
        // The key includes a trailing space, so readers must use exactly the same string.
        DoctorPrefs.saveString(this, "SELECTED_PATIENT_GENDER ", item.getGender())
        DoctorPrefs.saveString(this, "patient_pic_url", item.getProfileImageUrl())
        // Exactly one item ends up selected: the clicked one, compared with equals.
        for (phppc in myPatientsBeanArrayList) {
            if (item != phppc) {
                phppc.setSelected(false)
            } else {
                phppc.setSelected(true)
            }
        }
        adapter.updateItem(item)

        getSelectedPatientData()
        toast("Now Carevia will book consultation for ${DoctorPrefs.getString(this, "SELECTED_PATIENT_NAME")}")

    }
}

fun Activity.verticlePatientList(myPatientsBeanArrayList: ArrayList<PatientHomePagePojoClass>) {
    val adapter = BasicRecyclerViewAdapter<PatientHomePagePojoClass>(R.layout.pt_custom_patient_vertical_family_info_page_item,
        { view: View, item: PatientHomePagePojoClass, position: Int ->
            val imageView: CircleImageView = view.findViewById<CircleImageView>(R.id.familyInfoProfileImageView)!!
            imageView.loadImageFromURL(this, item.getProfileImageUrl()!!)
            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.text = item.getName()
            view.findViewById<TextView>(R.id.familyRelationTextView)!!.text = item.getRelation()
            if (DoctorPrefs.getString(this, "SELECTED_PATIENT_ID").equals(item.getPatientId(), true)) {
                item.setSelected(true)
                if (item.isSelected) {
                    view.findViewById<RelativeLayout>(R.id.familyMemberRelativeLayout)!!.background =
                        resources.getDrawable(R.drawable.family_selected_background)
                }
            } else {
                view.findViewById<RelativeLayout>(R.id.familyMemberRelativeLayout)!!.background =
                    resources.getDrawable(R.drawable.family_selected_background_white)
            }
            // With a single item, position 0 matches first, and the divider is hidden.
            if (position == 0) {
                view.findViewById<RelativeLayout>(R.id.greyDivider)!!.visibility = View.GONE
            } else if (position == (myPatientsBeanArrayList.size - 1)) {
                view.findViewById<RelativeLayout>(R.id.greyDivider)!!.visibility = View.GONE
            }

            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.setTypeface(openSansFontStyle())
        })
    findViewById<RecyclerView>(R.id.verticalFamilyInfoRecyclerView)!!.apply {
        layoutManager = LinearLayoutManager(this@verticlePatientList, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }
    adapter.addItems(myPatientsBeanArrayList)
    adapter.setOnItemClick { position: Int, view: View, item: PatientHomePagePojoClass ->

        DoctorPrefs.saveString(this, "SELECTED_PATIENT_ID", item.getPatientId())
        DoctorPrefs.saveString(this, "SELECTED_PATIENT_NAME", item.getName())
        DoctorPrefs.saveString(this, "SELECTED_PATIENT_GENDER ", item.getGender())
        DoctorPrefs.saveString(this, "patient_pic_url", item.getProfileImageUrl())
        for (phppc in myPatientsBeanArrayList) {
            if (item != phppc) {
                phppc.setSelected(false)
            } else {
                phppc.setSelected(true)
            }
        }
        adapter.updateItem(item)

        getSelectedPatientData()

    }
}

/**
 * Both calls read SELECTED_PATIENT_ID from prefs, so it must be saved before this runs, as the
 * click handlers do.
 */
fun Activity.getSelectedPatientData() {
    getSelectedRecordsDetails()
    hitApiGetDoctors()
}

fun Activity.hitApiGetDoctors() {
    try {
        ModelManager.getInstance()
            .patientsManager
            .getDoctorListForPatient(
                applicationContext,
                DoctorPrefs.getString(
                    this,
                    "SELECTED_PATIENT_ID"
                )
            )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.viewAllHomeButtons(jsonResponse: String, dataType: String, isMyDoctor: Boolean) {
    if (isMyDoctor) {
        startActivity(Intent(this@viewAllHomeButtons, MyDoctorActivity::class.java))
    } else {
        startActivity(
            Intent(
                this@viewAllHomeButtons,
                SearchTopSympAndSpecialities::class.java
            ).putExtra("jsonResponse", jsonResponse).putExtra("dataType", dataType)
        )
    }
}

fun Context.showInfoToastIfUserNotLoggedIn() {
    es.dmoral.toasty.Toasty.info(applicationContext, "Please login/signup to access this", Toast.LENGTH_LONG, true).show()
}

fun Activity.oneTimeOfferAfterLogin(){
    // Offers are fetched only when AppUtils reports a first run for this key.
    if (AppUtils.isFirstRun(applicationContext,"USER_LOGIN_OFFER")){
        hitOffersAPI()
    }
}

fun Activity.hitOffersAPI(){
    try {
        ModelManager.getInstance().patientsManager.getOffers(applicationContext)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getUserInstallsReferrals() {
    try {
        ModelManager.getInstance().newPatientManager.getUserInstallsReferrals(
                applicationContext,
                AppUtils.getDeviceId(applicationContext), DoctorPrefs.getString(applicationContext, "USERNAME")
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.encryptDeviceId() {
    try {
        ModelManager.getInstance().loginManager.encryptData(applicationContext, AppUtils.getDeviceId(this), 847845)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.encryptPatientData() {
    try {
        ModelManager.getInstance().loginManager.encryptData(applicationContext, DoctorPrefs.getString(this, "USERNAME"), 847145)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.viewPatientProfile() {
    val intent = Intent(this, PatientProfileActivity::class.java)
    intent.putExtra("header", "Edit")
    // The key includes a trailing space and must match the string used when it was saved.
    intent.putExtra("patientId", DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID "))
    startActivity(intent)
}

fun Activity.hitFamilyMembersFromHome() {
    try {
        ModelManager.getInstance().patientsManager.getFamilyMembersFromHome(applicationContext, DoctorPrefs.getString(this, "USERNAME"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getSelectedRecordsDetails() {
    try {
        ModelManager.getInstance().getProfileManager.getPatientDetails(this, AppUtils.getDeviceId(this), DoctorPrefs.getString(applicationContext, "SELECTED_PATIENT_ID"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getOffersList(jsonResponse: String) {
    val offersList = ArrayList<PatientChaptersPojoClass>()
    try {
        val obj = JSONObject(jsonResponse)
        // The payload is expected to be an array whose first element is itself the array of
        // offers.
        val roleTypeArray = obj.getJSONArray("payload").getJSONArray(0)
        for (j in 0 until roleTypeArray.length()) {
            val pcpc = AppUtils.createGson().fromJson(roleTypeArray.getJSONObject(j).toString(),
                    PatientChaptersPojoClass::class.java)
            // Each entry is parsed before its visibility is checked. A missing "visibility" field
            // throws and abandons the whole list through the catch below.
            if (roleTypeArray.getJSONObject(j).getBoolean("visibility"))
                offersList.add(pcpc)
        }
        // Only the first visible offer is shown. An empty result shows nothing.
        if (offersList.size > 0) {
            showOfferPopupToUser("Carevia",
                    offersList[0].getDescription(),
                    offersList[0].getImageUrl(),
                    offersList[0].getLabel())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getHomePageData() {
    try {
        ModelManager.getInstance().newPatientManager.getHomePageData(applicationContext, "PatientApp", DoctorPrefs.getString(applicationContext, "USERID"), 34327)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getHomePageDataSplashActivity() {
    try {
        ModelManager.getInstance().newPatientManager.getHomePageData(applicationContext, "PatientApp", DoctorPrefs.getString(applicationContext, "USERID"), 34587)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.setFamilyMembers(myPatientsBeanArrayList:ArrayList<PatientHomePagePojoClass>){
    val adapter = BasicRecyclerViewAdapter<PatientHomePagePojoClass>(R.layout.pt_custom_manage_family_members,
        { view: View, item: PatientHomePagePojoClass, position: Int ->
            view.findViewById<CircleImageView>(R.id.familyInfoProfileImageView)!!.loadImageFromURL(this, item.getProfileImageUrl()!!)
            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.text = item.getName()
            view.findViewById<TextView>(R.id.familyRelationTextView)!!.text = item.getRelation()
            view.findViewById<TextView>(R.id.familyPersonNameTextView)!!.setTypeface(openSansFontStyle())
        })
    findViewById<RecyclerView>(R.id.manageFamilyMembers)!!.apply {
        layoutManager = LinearLayoutManager(this@setFamilyMembers, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }
    adapter.addItems(myPatientsBeanArrayList)
    adapter.setOnItemClick { position: Int, view: View, item: PatientHomePagePojoClass ->
        val intent = Intent(this, PatientProfileActivity::class.java)
        intent.putExtra("header", "Edit")
        intent.putExtra("patientId", item.getPatientId())
        startActivity(intent)
    }
}

fun Activity.showOfferUI(){
    try {
        if (intent.extras == null)
            return
        if (intent.extras!!.getBoolean("showOffer")) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            // A missing title, body, image URL or label throws at !!. The catch below then
            // swallows it, and no popup is shown.
            val messageTitle = intent.extras!!.getString("messageTitle")!!
            val messageBody = intent.extras!!.getString("messageBody")!!
            val imageUrl = intent.extras!!.getString("imageUrl")!!
            val externalLink =  try {
                // A missing externalLink becomes an empty string instead of aborting. Tapping the
                // image then opens the full popup rather than a link.
                intent.extras!!.getString("externalLink")!!
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val label = intent.extras!!.getString("label")!!

            AppUtils.sendAlert(this, "Notification opened by user", " Fcm id " + DoctorPrefs.getString(this, "deviceId") + " , User Id " + DoctorPrefs.getString(this, "USERID") + " , messageTitle - " + messageTitle + " , messageBody - "
                    + messageBody + " , imageUrl - " + imageUrl)
            showFullScreenOfferPopupToUser(messageTitle, messageBody, imageUrl, label, externalLink)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.getPatientAppSettingsDetails() {
    try {
        ModelManager.getInstance().loginManager.getPatientAppReleaseSettings(applicationContext)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The dialog cannot be cancelled. When the update is mandatory, the close and do-not-show controls
 * are hidden, leaving only the update button.
 */
fun Activity.updateAppPopup(activity: Activity, updateMandatory: Boolean, updatedAppVersion: String) {
    val dialogBuilder = AlertDialogBuilder(this@updateAppPopup)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.dialog_appupdate_display, null) as View
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(false)
    val ad = dialogBuilder.show()
    val closePopup = dialogView.findViewById<View>(R.id.crossBtn) as RelativeLayout
    val doNotShowAgain = dialogView.findViewById<View>(R.id.doNotShowAgain) as RelativeLayout
    val updateApp = dialogView.findViewById<View>(R.id.updateApp) as Button
    val criticalUpdate = dialogView.findViewById<View>(R.id.critcalUpdate) as RelativeLayout
    if (updateMandatory)
        try {
            doNotShowAgain.visibility = View.GONE
            closePopup.visibility = View.GONE
            criticalUpdate.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    closePopup.setOnClickListener { ad.dismiss() }
    doNotShowAgain.setOnClickListener {
        // Both the flag and the version it was dismissed for are stored.
        DoctorPrefs.saveBoolean(activity, "dontshowpopupgain", true)
        DoctorPrefs.saveString(activity, "dontshowforversion", updatedAppVersion)
        ad.dismiss()
    }
    updateApp.setOnClickListener {
        if (updateMandatory) {
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
            activity.startActivity(playStoreIntent)
            ad.dismiss()
        } else {
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
            activity.startActivity(playStoreIntent)
            ad.dismiss()
        }
    }
}

fun setShareAppImage(context: Context, jsonResponse: String) {
    generateRandomId()
    try {
        val appConfig = AppUtils.createGson().fromJson(jsonResponse, ApiResponse::class.java)
        for (i in 0 until appConfig.getPayload()[0].getConfig().size) {
            val config = appConfig.getPayload()[0].getConfig()[i]
            if (config.getLabel().equals("supportInfo", true)) {
                for (j in 0 until appConfig.getPayload()[0].getConfig()[i].getData().size) {
                    if (appConfig.getPayload()[0].getConfig()[i].getData()[j].getType().equals("SharePatientApp", true)) {
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.openListOfDoctors(doctorType: String, speciality: String,keyword:String, isSpeciality: Boolean) {
    val intent = Intent(this, PatientSelectDoctorActivity::class.java)
    intent.putExtra("consultationType", "Normal")
    intent.putExtra("doctorType", doctorType)
    // The intent carries either speciality or keyword, never both.
    if (isSpeciality)
        intent.putExtra("speciality", speciality)
    else
        intent.putExtra("keyword", keyword)

    startActivity(intent)
}

fun Activity.showOfferPopupToUser(titleText: String, messageText: String, offerImage: String, label: String) {
    val dialogBuilder = AlertDialogBuilder(this)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.user_offer_ui, null) as View
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(false)
    val ad = dialogBuilder.show()
    val titleTextView = dialogView.findViewById<View>(R.id.titleTextView) as TextView
    val messageTextView = dialogView.findViewById<View>(R.id.messageTextView) as TextView
    val offerImageView = dialogView.findViewById<View>(R.id.offer_image_view) as ImageView
    val closePopup = dialogView.findViewById<View>(R.id.crossbuttonUser) as RelativeLayout
    val closeButton = dialogView.findViewById<View>(R.id.crossButtonB) as Button
    val infoTitleTextView = dialogView.findViewById<View>(R.id.infoTitleTextView) as TextView
    try {
        titleTextView.text = titleText
        messageTextView.text = messageText
        infoTitleTextView.text = label
        // An empty URL hides the image view instead of loading it.
        if (offerImage.isNotEmpty())
            Picasso.with(this).load(offerImage).into(offerImageView)
        else
            offerImageView.visibility = View.GONE
    } catch (e: Exception) {
        e.printStackTrace()
    }

    closePopup.setOnClickListener { ad.dismiss() }
    closeButton.setOnClickListener { ad.dismiss() }
}

fun Activity.showFullScreenOfferPopupToUser(titleText: String, messageText: String, offerImage: String, label: String, externalLink: String) {
    val dialogBuilder = AlertDialogBuilder(this)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.user_offer_ui_full_screen, null) as View
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(false)
    val ad = dialogBuilder.show()
    // This path stays unset until the download completes. The share button is only revealed on
    // completion, but an image tap passes the path as it stands at that moment.
    var PAfileStorage = ""
    val pAfileName = generateRandomId()
    val titleTextView = dialogView.findViewById<View>(R.id.titleTextView) as TextView
    val messageTextView = dialogView.findViewById<View>(R.id.messageTextView) as TextView
    val offerImageView = dialogView.findViewById<View>(R.id.offer_image_view) as ImageView
    val closePopup = dialogView.findViewById<View>(R.id.crossbuttonUser) as RelativeLayout
    val circularProgress = dialogView.findViewById<View>(R.id.progress_view) as CircularProgressView
    val sharePostButton = dialogView.findViewById<View>(R.id.sharePostButton) as Button
    val infoTitleTextView = dialogView.findViewById<View>(R.id.infoTitleTextView) as TextView
    try {
        titleTextView.text = titleText
        messageTextView.text = androidx.core.text.HtmlCompat.fromHtml(messageText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        infoTitleTextView.text = label
        if (offerImage.isNotEmpty()) {
            Picasso.with(this).load(offerImage).into(offerImageView)
            // Each call downloads into the shared folder under a new 32-character random name.
            // Earlier downloads are not removed.
            PRDownloader.download(offerImage, folder.toString(), "$pAfileName.png")
                    .build()
                    .setOnStartOrResumeListener { circularProgress.visibility = View.VISIBLE }
                    .setOnPauseListener { }
                    .setOnCancelListener { }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            PAfileStorage = "$folder/$pAfileName" + ".png"
                            circularProgress.visibility = View.GONE
                            sharePostButton.visibility = View.VISIBLE
                        }

                        // Errors are ignored. The progress view stays visible, and the share
                        // button never appears.
                        override fun onError(error: Error) {}
                    })
        } else {
            offerImageView.visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()

    }

    closePopup.setOnClickListener { ad.dismiss() }
    sharePostButton.setOnClickListener {
        shareOfferImage(this, PAfileStorage, messageText + "\nDownload the app now  https://play.google.com/store/apps/details?id=com.example.app")
    }
    offerImageView.setOnClickListener {
        try {
            // A non-empty external link takes precedence. If it cannot be opened, the catch falls
            // back to the full-screen popup.
            if (externalLink.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
            } else {
                showFullOfferPopupToUser(titleText, messageText, offerImage, label, PAfileStorage)
                ad.dismiss()
            }
        } catch (e: Exception) {
            showFullOfferPopupToUser(titleText, messageText, offerImage, label, PAfileStorage)
            ad.dismiss()
            e.printStackTrace()
        }
    }
}

fun Activity.showFullOfferPopupToUser(titleText: String, messageText: String, offerImage: String, label: String, filePath: String) {
    // Unlike the other offer dialogs, this one can be cancelled with back or an outside tap.
    val dialogBuilder = AlertDialogBuilder(this, R.style.DialogTheme)

    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.offer_full_screen_ui, null) as View
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(true)
    val ad = dialogBuilder.show()
    val titleTextView = dialogView.findViewById<View>(R.id.titleTextView) as TextView
    val messageTextView = dialogView.findViewById<View>(R.id.messageTextView) as TextView
    val offerImageView = dialogView.findViewById<View>(R.id.offer_image_view) as ImageView
    val closePopup = dialogView.findViewById<View>(R.id.crossbuttonUser) as RelativeLayout
    val sharePostTextView = dialogView.findViewById<View>(R.id.sharePostButton) as Button
    val infoTitleTextView = dialogView.findViewById<View>(R.id.infoTitleTextView) as TextView
    try {
        titleTextView.text = titleText
        messageTextView.text = androidx.core.text.HtmlCompat.fromHtml(messageText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        infoTitleTextView.text = label
        if (offerImage.isNotEmpty()) {
            Picasso.with(this).load(offerImage).into(offerImageView)
            // The share button is shown whenever an image URL exists, whether or not filePath
            // points to a downloaded file.
            sharePostTextView.visibility = View.VISIBLE
        } else
            offerImageView.visibility = View.GONE

    } catch (e: Exception) {
        e.printStackTrace()
    }

    closePopup.setOnClickListener { ad.dismiss() }
    sharePostTextView.setOnClickListener { shareOfferImage(this, filePath, "$messageText\nDownload the app now  https://play.google.com/store/apps/details?id=com.example.app") }
}

fun shareOfferImage(context: Context, pathToImage: String, postmessage: String) {
    try {
        val uri = Uri.parse("file://" + File(pathToImage).path)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Html.fromHtml strips markup, so the message may carry HTML tags and the receiving app
        // gets plain text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(postmessage).toString())
        context.startActivity(Intent.createChooser(shareIntent, "Share with your friends"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isUserLoggedIn(context: Context):Boolean{
    // A user counts as logged in when USERID is non-empty.
    return !DoctorPrefs.getString(context, "USERID").equals("", true)
}

fun Activity.openAppSharingOptions(string: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Carevia - Consult a Doctor online")
    val shareBody =
            "\nजय हो घर बैठे ही योग्य डाक्टर से परामर्श लें , Download Carevia App - Consult Doctor Online\n$string"
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    this.startActivity(Intent.createChooser(shareIntent, "Share the App"))
}

fun Activity.getVerticalLayout(reverseLayout:Boolean = false) = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,reverseLayout)

fun Activity.openHomeActivity() {
    val startReportedActivity = Intent(this, PatientHomeActivity::class.java)
    // CLEAR_TASK takes effect only together with NEW_TASK, and it leaves the started activity as
    // the sole entry in the task.
    startReportedActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(startReportedActivity)
    finish()
}

fun Activity.openProviderSlidingActivity() {
    val slidingIntent = Intent(this, Provider_Sliding_ScreenActivity::class.java)
    slidingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(slidingIntent)
    finish()
}

/**
 * This reaches into the Material snackbar's own text view by its id.
 */
fun Snackbar.setTextColor(color: Int): Snackbar = apply { (view.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(color) }

fun Activity.snackBar(msg: String, time: Int = Snackbar.LENGTH_SHORT) {
    // The snackbar is anchored to the window's content root.
    val snack = Snackbar.make(this.findViewById<View>(android.R.id.content)!!, msg, time)
    snack.setActionTextColor(Color.WHITE)
    snack.show()
}

fun Activity.showSignUpDialog(context: Context){
    val alert = AlertDialog.Builder(context).create()
    alert.setTitle("Hi Guest,")
    alert.setMessage("Please sign-up to continue")
    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Sign-up"){dialog, which ->
        launchActivity<PatientRegisterActivity>()
    }
    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel"){ dialog, which ->
        dialog.dismiss()
    }
    alert.show()
}

fun Activity.openURL(string: String) {
    val uri = Uri.parse(string)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
}

fun Activity.openDoctorsWithChapterId(chapterId: String) {
    val intent = Intent(this, PatientSelectDoctorActivity::class.java)
    intent.putExtra("consultationType", "Normal")
    intent.putExtra("chapterId", chapterId)
    this.startActivity(intent)
}

/**
 * Codes are matched by prefix, in order, and the first match wins. A new code that starts with an
 * earlier code's letters must go above that entry. A null redirectionUrl throws at the !! before
 * any branch runs.
 */
fun Activity.openRespectiveSideMenuActivity(redirectionUrl: String?, bankInfo: ProviderAddBankInfo?) {
    when {
        redirectionUrl!!.startsWith("AD") -> startActivity(Intent(this@openRespectiveSideMenuActivity, AddDoctorByCode::class.java))
        redirectionUrl.startsWith("JC") -> startActivity(Intent(this@openRespectiveSideMenuActivity, Provider_User_Wallet_Activity::class.java))
        redirectionUrl.startsWith("AFM") -> {
            val intent = Intent(this@openRespectiveSideMenuActivity, PatientProfileActivity::class.java)
            intent.putExtra("header", "Add")
            startActivity(intent)
        }
        redirectionUrl.startsWith("MR") -> startActivity(Intent(this@openRespectiveSideMenuActivity, PatientMedicalRecordActivity::class.java))
        redirectionUrl.startsWith("NT") -> startActivity(Intent(this@openRespectiveSideMenuActivity, NotificationPatientScreenActivity::class.java))
        redirectionUrl.startsWith("MFM") -> startActivity(Intent(this@openRespectiveSideMenuActivity, ManageFamilyMembers::class.java))
        // Nothing happens when no bankInfo is supplied.
        redirectionUrl.startsWith("ABD") -> bankInfo?.onshowDialogClick()
        redirectionUrl.startsWith("YQC") -> {
            try {
                if (isUserLoggedIn(this@openRespectiveSideMenuActivity)) {
                    // Logged-in users share their referrer token, and guests share the encrypted
                    // device id.
                    myQrCode("https://play.google.com/store/apps/details?id=com.example.app&referrer=Shareapp=${DoctorPrefs.getString(this@openRespectiveSideMenuActivity.applicationContext, "REFERRER_TOKEN")}")

                } else {
                    myQrCode("https://play.google.com/store/apps/details?id=com.example.app&referrer=Shareapp=${DoctorPrefs.getString(this@openRespectiveSideMenuActivity, "ENCRYPTED_DEVICE_ID")}")

                }
            } catch (e: Exception) {
                AppUtils.reportError(e, this@openRespectiveSideMenuActivity, null)
            }
        }
        redirectionUrl.startsWith("YES") -> startActivity(Intent(this, AppShareHistory::class.java))
        // This toggles behaviour: a logged-in user gets the sign-out dialog, and a guest is sent
        // to registration.
        redirectionUrl.startsWith("LG") -> if (isUserLoggedIn(this)) AppUtils.showSignOutDialog(this@openRespectiveSideMenuActivity) else launchActivity<PatientRegisterActivity>()
        redirectionUrl.startsWith("STA") -> {
            val pAfileName = generateRandomId()
            // The image URL is read from prefs and downloaded again on every tap under a fresh
            // name.
            PRDownloader.download(DoctorPrefs.getString(this, "SHARE_APP_IMAGE"), folder.toString(), "$pAfileName.png")
                    .build()
                    .setOnStartOrResumeListener { }
                    .setOnPauseListener { }
                    .setOnCancelListener { }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            val pAfileStorage = "$folder/$pAfileName.png"
                            Log.e("TESTCHECK", pAfileStorage)
                            try {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                                if (isUserLoggedIn(this@openRespectiveSideMenuActivity)) {
                                    shareOfferImage(this@openRespectiveSideMenuActivity, pAfileStorage, DoctorPrefs.getString(this@openRespectiveSideMenuActivity, "SHARE_APP_DESCRIPTION") + "\nhttps://play.google.com/store/apps/details?id=com.example.app&referrer=Shareapp=" + DoctorPrefs.getString(this@openRespectiveSideMenuActivity.applicationContext, "REFERRER_TOKEN"))
                                } else {
                                    shareOfferImage(this@openRespectiveSideMenuActivity, pAfileStorage, DoctorPrefs.getString(this@openRespectiveSideMenuActivity, "SHARE_APP_DESCRIPTION") + "\nhttps://play.google.com/store/apps/details?id=com.example.app&referrer=Shareapp=" + DoctorPrefs.getString(this@openRespectiveSideMenuActivity, "ENCRYPTED_DEVICE_ID"))
                                }
                            } catch (e: Exception) {
                                AppUtils.reportError(e, this@openRespectiveSideMenuActivity, null)
                            }

                        }

                        override fun onError(error: Error) {}
                    })
        }

        redirectionUrl.startsWith("FAS") -> startActivity(Intent(this, ProviderFeedBackScreenActivity::class.java))
        // This is reached only when no prefix above matched. Strings that are valid URLs open in a
        // viewer, and anything else falls through to the update prompt.
        URLUtil.isValidUrl(redirectionUrl) -> openURL(redirectionUrl)
        else -> updateAppOption(this)
    }
}

fun Activity.updateAppOption(context: Context) {
    val alert = AlertDialog.Builder(context).create()
    alert.setTitle("Hey ,")
    alert.setMessage("Please update app to use this feature")
    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Update") { dialog, which ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
        startActivity(intent)
        dialog.cancel()
    }
    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which ->
        dialog.dismiss()
    }
    alert.show()
}

fun Activity.myQrCode(qrCodeString: String) {
    val dialogBuilder = AlertDialogBuilder(this)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.my_qr_code, null) as View

    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(false)
    val ad = dialogBuilder.show()

    val closePopup = dialogView.findViewById<View>(R.id.crossBtn) as RelativeLayout
    val downloadPdf = dialogView.findViewById<View>(R.id.downloadQrTextView) as Button
    val saveAsImage = dialogView.findViewById<View>(R.id.saveAsImage) as Button
    val printableQrCode = dialogView.findViewById<View>(R.id.printableQrCode) as LinearLayout
    val qrCodeImage = dialogView.findViewById<View>(R.id.qrCodeImage) as ImageView

    try {
        val qrgEncoder = androidmads.library.qrgenearator.QRGEncoder(qrCodeString, null, "TEXT_TYPE", 800)
        qrgEncoder.setColorBlack(this.resources.getColor(R.color.darkblueqr))
        qrgEncoder.setColorWhite(Color.WHITE)
        try {
            val bitmap = qrgEncoder.getBitmap()
            qrCodeImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

    closePopup.setOnClickListener { ad.dismiss() }
    // Width and height are read at click time. Before layout they are 0, and Bitmap.createBitmap
    // throws IllegalArgumentException for a zero size.
    downloadPdf.setOnClickListener { createPdf(loadBitmapFromView(printableQrCode, printableQrCode.width, printableQrCode.height)) }
    saveAsImage.setOnClickListener { getBitmapByView(loadBitmapFromView(printableQrCode, printableQrCode.width, printableQrCode.height)) }
}

/**
 * This renders the view as it is currently laid out onto a new mutable ARGB_8888 bitmap. Width and
 * height must both be greater than 0.
 */
fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
    val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    v.draw(c)
    return b
}

fun Activity.createPdf(bitmap: Bitmap) {
    val displaymetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displaymetrics)
    // PdfDocument sizes are in PostScript points (1/72 inch). 842 matches A4 height, but 650 is
    // wider than A4's 595.
    val hight = 842f.toInt()
    val width = 650f.toInt()
    val document = PdfDocument()
    val pageInfo = PdfDocument.PageInfo.Builder(width, hight, 1).create()
    val page = document.startPage(pageInfo)
    val canvas = page.canvas
    val paint = Paint()
    var dbFileStorage = ""
    // The capture is stretched to fill the page whatever its aspect ratio. For example, a 600x900
    // view becomes 650x842.
    val bitmapScale = Bitmap.createScaledBitmap(bitmap, width, hight, true)
    canvas.drawPaint(paint)
    paint.color = Color.BLUE
    canvas.drawBitmap(bitmapScale, 0f, 0f, null)
    document.finishPage(page)

    // create a path and file on it
    try {
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/carevia"
        val file = File(filePath)
        if (!file.isDirectory) {
            file.mkdirs()
        }
        val uuid = UUID.randomUUID().toString()
        val dbFileName = uuid.replace("-", "")
        dbFileStorage = dbFileName
        // Only the first four hex characters of the UUID name the file, which gives 65,536
        // possible names. A clash overwrites the existing file.
        val mFile = File(file, "${dbFileName.substring(0, 4)}.pdf")
        document.writeTo(FileOutputStream(mFile))

    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(this, "Something wrong: $e", Toast.LENGTH_LONG).show()
    }
    // The document is closed and the viewer launched even when writing failed, so the chooser may
    // point at a file that does not exist.
    document.close()
    openGeneratedPDF(dbFileStorage)
}

fun Activity.openGeneratedPDF(args: String){
    val fPath= File(Environment.getExternalStorageDirectory(), "Download/carevia")
    // This must resolve to the same directory and four-character name that createPdf wrote.
    // FileProvider.getUriForFile throws IllegalArgumentException for files outside its configured
    // paths.
    val uriFromFile1 =
            FileProvider.getUriForFile(
                    this,
                    "com.jiyyo.lyfe.fileprovider",
                    File(fPath, "${args.substring(0, 4)}.pdf")
            )
    val viewDocumentIntent = Intent(Intent.ACTION_VIEW)
    viewDocumentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    viewDocumentIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    viewDocumentIntent.setDataAndType(uriFromFile1, ProviderPreviewPrescriptionNew.getMimeTypeFromExtension("pdf"))
    startActivity(Intent.createChooser(viewDocumentIntent, "Open pdf with"))
}

fun Activity.getBitmapByView(bitmap: Bitmap):Unit{
    val displaymetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displaymetrics)
    val hight = 842f.toInt()
    val width = 650f.toInt()
    // Canvas needs a mutable bitmap. The scaled copy is drawn back onto the caller's bitmap, so
    // the input is modified.
    val canvas= Canvas(bitmap)
    val paint = Paint()
    var dbFileStorage = ""
    val bitmapScale = Bitmap.createScaledBitmap(bitmap, width, hight, true)
    canvas.drawPaint(paint)
    paint.color = Color.BLUE
    var out: FileOutputStream? = null
    canvas.drawBitmap(bitmapScale, 0f, 0f, null)
    try {
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/carevia"
        val file = File(filePath)
        if (!file.isDirectory) {
            file.mkdirs()
        }
        val uuid = UUID.randomUUID().toString()
        val dbFileName = uuid.replace("-", "")
        dbFileStorage = dbFileName
        val mFile = File(file, "${dbFileName.substring(0, 4)}.png")
        out = FileOutputStream(mFile)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    if (out != null) {
        try {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmapScale.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
        }
    }
    openGeneratedImage(dbFileStorage)
}

fun Activity.openGeneratedImage(args: String){
    val filePath = Environment.getExternalStorageDirectory()
    val dir = File(filePath, "Download/carevia")
    // This mirrors openGeneratedPDF for the .png written by getBitmapByView, and the directory and
    // name rule must match in the same way.
    val uriFromFile1 =
            FileProvider.getUriForFile(
                    this,
                    "com.jiyyo.lyfe.fileprovider",
                    File(dir, "${args.substring(0, 4)}.png")
            )
    val viewDocumentIntent = Intent(Intent.ACTION_VIEW)
    viewDocumentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    viewDocumentIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    viewDocumentIntent.setDataAndType(uriFromFile1, ProviderPreviewPrescriptionNew.getMimeTypeFromExtension("png"))
    startActivity(Intent.createChooser(viewDocumentIntent, "Open pdf with"))
}

fun runDelayed(delay: Long, action: () -> Unit): Boolean {
    // Handler() binds to the calling thread's Looper, so this must be called from a thread that
    // has one. It returns false if the action could not be queued.
    return Handler().postDelayed(action, delay)
}

fun Activity.requestPermissionsWhatsapp() {
    // All three permissions must be held. Otherwise they are requested together with request code
    // 1.
    val readCallAndContacts = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE)
    if (EasyPermissions.hasPermissions(this, *readCallAndContacts)) {
        runOnUiThread {
            if (AppUtils.isPhoneInContacts(this, "5550100123")) {
                AppUtils.openWhatsappChat(this, "5550100123")
            } else
                AppUtils.addContact(this, "5550100123")
        }
    } else {
        EasyPermissions.requestPermissions(this, "Please grant the required permission", 1, *readCallAndContacts)
    }
}

fun getTopData(imagesSliderPojoList: List<ListItem>): List<ListItem> {

    var items: MutableList<ListItem> = mutableListOf()
    try {

        for (i in 0 until imagesSliderPojoList.size) {
            val rank = imagesSliderPojoList[i].getRank()
            // Only entries whose rank is exactly 0 are kept, in their original order. Null ranks
            // are skipped, and an empty input gives an empty list.
            if (rank != null && rank == 0) {
                items.add(imagesSliderPojoList[i])
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return items

}
