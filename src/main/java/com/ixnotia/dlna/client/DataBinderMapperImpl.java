/*
 * Maps Android layout resource ids and root-view tags to the binding class that wraps an inflated
 * layout, for 48 layouts that each come in four resource-folder variants: default, land, sw600dp
 * and sw720dp. A caller of the DataBinderMapper contract passes a layout id and a root view to
 * getDataBinder. The id is first narrowed to a private key from 1 to 48 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag string then picks one of four Impl classes.
 * getLayoutId does the reverse lookup from a tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names the five bindable property ids. All tables
 * are static, filled once in static initializers and only read afterwards, and collectDependencies
 * returns four further mappers alongside this one.
 */
package com.ixnotia.dlna.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.databinding.ActivityAboutusBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityAboutusBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityAboutusBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAboutusBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAddDeviceBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityAddDeviceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityAddDeviceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAddDeviceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAdminDeviceBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityAdminDeviceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityAdminDeviceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAdminDeviceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAudioBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityAudioBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityAudioBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityAudioBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityDocControllerBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityDocControllerBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityDocControllerBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityDocControllerBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFeedbackBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityFeedbackBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityFeedbackBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFeedbackBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFiledirBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityFiledirBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityFiledirBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFiledirBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFilelistBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityFilelistBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityFilelistBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityFilelistBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityForgetPasswordBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityForgetPasswordBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityForgetPasswordBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityForgetPasswordBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryEditBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryEditBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryEditBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityGalleryEditBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelpCenterBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelpCenterBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelpCenterBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelpCenterBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelperAnswerBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelperAnswerBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelperAnswerBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityHelperAnswerBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityImagePreviewBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityImagePreviewBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityImagePreviewBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityImagePreviewBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityLoginBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityLoginBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityLoginBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityLoginBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityLogoutBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityLogoutBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityLogoutBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityLogoutBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityMainBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityMainBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityMainBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityMainBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityMediaPlayerBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityMediaPlayerBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityMediaPlayerBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityMediaPlayerBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityNetworkSetupBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityNetworkSetupBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityNetworkSetupBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityNetworkSetupBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityPersonalInfoBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityPersonalInfoBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityPersonalInfoBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityPersonalInfoBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityRegisterBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityRegisterBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityRegisterBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityRegisterBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityReverseControlBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityReverseControlBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityReverseControlBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityReverseControlBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityScreenRecordBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityScreenRecordBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityScreenRecordBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityScreenRecordBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchBletoothBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchBletoothBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchBletoothBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchBletoothBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchDeviceBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchDeviceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchDeviceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySearchDeviceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySplashBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivitySplashBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivitySplashBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivitySplashBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseHelpBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseHelpBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseHelpBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseHelpBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseProtocolBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseProtocolBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseProtocolBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseProtocolBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseTutorialBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseTutorialBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseTutorialBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityUseTutorialBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityVideoEditBindingImpl;
import com.ixnotia.dlna.client.databinding.ActivityVideoEditBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ActivityVideoEditBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ActivityVideoEditBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentCtouchBindingImpl;
import com.ixnotia.dlna.client.databinding.FragmentCtouchBindingLandImpl;
import com.ixnotia.dlna.client.databinding.FragmentCtouchBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentCtouchBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentHomeBindingImpl;
import com.ixnotia.dlna.client.databinding.FragmentHomeBindingLandImpl;
import com.ixnotia.dlna.client.databinding.FragmentHomeBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentHomeBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentMineBindingImpl;
import com.ixnotia.dlna.client.databinding.FragmentMineBindingLandImpl;
import com.ixnotia.dlna.client.databinding.FragmentMineBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentMineBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentRemoteControlBindingImpl;
import com.ixnotia.dlna.client.databinding.FragmentRemoteControlBindingLandImpl;
import com.ixnotia.dlna.client.databinding.FragmentRemoteControlBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.FragmentRemoteControlBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemAdminDeviceBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemAdminDeviceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemAdminDeviceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemAdminDeviceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemAppBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemAppBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemAppBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemAppBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryEditBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryEditBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryEditBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryEditBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFiledirBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemFiledirBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemFiledirBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFiledirBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFilelistBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemFilelistBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemFilelistBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFilelistBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFolderBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemFolderBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemFolderBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemFolderBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemGalleryBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemGalleryBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemGalleryBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemGalleryBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemResourceBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemResourceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemResourceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemResourceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchBleBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchBleBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchBleBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchBleBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchDeviceBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchDeviceBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchDeviceBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemSearchDeviceBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemVideoThumbBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemVideoThumbBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemVideoThumbBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemVideoThumbBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.ItemWifiBindingImpl;
import com.ixnotia.dlna.client.databinding.ItemWifiBindingLandImpl;
import com.ixnotia.dlna.client.databinding.ItemWifiBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.ItemWifiBindingSw720dpImpl;
import com.ixnotia.dlna.client.databinding.LayoutProjectionViewBindingImpl;
import com.ixnotia.dlna.client.databinding.LayoutProjectionViewBindingLandImpl;
import com.ixnotia.dlna.client.databinding.LayoutProjectionViewBindingSw600dpImpl;
import com.ixnotia.dlna.client.databinding.LayoutProjectionViewBindingSw720dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so any two instances answer
 * identically. A layout id this mapper does not know yields null from getDataBinder and 0 from
 * getLayoutId. Those two values are how it reports that the layout is not one of its own, as
 * opposed to throwing for a known layout with a bad tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private keys run densely from 1 to 48 and are never 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 must stay free to mean an unknown layout id. Adding a layout means taking
   * the next number, 49, adding one put to the static block below and one matching case to
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Each key constant appears in exactly three places: here, in one put of the static block and as
   * one case label. A put without a case drops out of the switch and ends at the final return
   * null. A case without a put can never be reached.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  /**
   * The numbers follow the alphabetical order of the layout names, which is why the activity keys
   * fill 1 to 30 before the fragment and item keys. Only the values matter, and they must be
   * unique because they serve as switch labels; the compiler rejects duplicate labels.
   */
  private static final int LAYOUT_ACTIVITYADMINDEVICE = 3;

  private static final int LAYOUT_ACTIVITYAUDIO = 4;

  private static final int LAYOUT_ACTIVITYDOCCONTROLLER = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFILEDIR = 7;

  private static final int LAYOUT_ACTIVITYFILELIST = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYGALLERY = 10;

  private static final int LAYOUT_ACTIVITYGALLERYEDIT = 11;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 12;

  private static final int LAYOUT_ACTIVITYHELPERANSWER = 13;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGOUT = 16;

  /**
   * Key 17 is registered for R.layout.activity_main in the static block. A call with that id and
   * the tag layout/activity_main_0 therefore goes lookup, then 17, then ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 18;

  private static final int LAYOUT_ACTIVITYNETWORKSETUP = 19;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYREVERSECONTROL = 22;

  private static final int LAYOUT_ACTIVITYSCREENRECORD = 23;

  /**
   * Key 24 keeps the spelling search_bletooth that the layout resource and its binding classes
   * use. The tag strings checked under this key must match that spelling character for character,
   * because the comparison is String.equals.
   */
  private static final int LAYOUT_ACTIVITYSEARCHBLETOOTH = 24;

  private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYUSEHELP = 27;

  private static final int LAYOUT_ACTIVITYUSEPROTOCOL = 28;

  private static final int LAYOUT_ACTIVITYUSETUTORIAL = 29;

  /**
   * Key 30 closes the activity range. The highest key overall, 48, equals the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 30;

  /**
   * Keys 31 to 34 cover the four fragment layouts. Their cases in getDataBinder follow the same
   * four-tag pattern as the activity cases.
   */
  private static final int LAYOUT_FRAGMENTCTOUCH = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTMINE = 33;

  private static final int LAYOUT_FRAGMENTREMOTECONTROL = 34;

  /**
   * Keys 35 to 47 cover the thirteen item layouts. Several share a name stem with an activity
   * layout, such as admin_device, filedir and filelist, but the item_ prefix keeps all their tags
   * distinct.
   */
  private static final int LAYOUT_ITEMADMINDEVICE = 35;

  private static final int LAYOUT_ITEMAPP = 36;

  private static final int LAYOUT_ITEMCLOUDGALLERY = 37;

  private static final int LAYOUT_ITEMCLOUDGALLERYEDIT = 38;

  private static final int LAYOUT_ITEMFILEDIR = 39;

  private static final int LAYOUT_ITEMFILELIST = 40;

  private static final int LAYOUT_ITEMFOLDER = 41;

  private static final int LAYOUT_ITEMGALLERY = 42;

  private static final int LAYOUT_ITEMRESOURCE = 43;

  private static final int LAYOUT_ITEMSEARCHBLE = 44;

  private static final int LAYOUT_ITEMSEARCHDEVICE = 45;

  private static final int LAYOUT_ITEMVIDEOTHUMB = 46;

  private static final int LAYOUT_ITEMWIFI = 47;

  /**
   * Key 48 is the only layout whose name itself starts with layout_, so its default tag reads
   * layout/layout_projection_view_0. Matching is still exact string equality, so the repeated word
   * causes no ambiguity.
   */
  private static final int LAYOUT_LAYOUTPROJECTIONVIEW = 48;

  /**
   * Translates R.layout ids, which are large resource integers, into the small dense keys above,
   * so the switch in getDataBinder can branch on compact constants. The capacity 48 equals the
   * number of puts in the static block. A lookup of any other id returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once during class initialization, before any method of this class can read the table,
    // and the table is never written again. Each R.layout field is a distinct resource id, so no
    // put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_admin_device, LAYOUT_ACTIVITYADMINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_doc_controller, LAYOUT_ACTIVITYDOCCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_filedir, LAYOUT_ACTIVITYFILEDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_filelist, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_gallery_edit, LAYOUT_ACTIVITYGALLERYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_helper_answer, LAYOUT_ACTIVITYHELPERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_network_setup, LAYOUT_ACTIVITYNETWORKSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_reverse_control, LAYOUT_ACTIVITYREVERSECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_screen_record, LAYOUT_ACTIVITYSCREENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_search_bletooth, LAYOUT_ACTIVITYSEARCHBLETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_search_device, LAYOUT_ACTIVITYSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_use_help, LAYOUT_ACTIVITYUSEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_use_protocol, LAYOUT_ACTIVITYUSEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_use_tutorial, LAYOUT_ACTIVITYUSETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    // The fragment layouts are registered in the same block as the activities and use the same key
    // space, 31 to 34.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.fragment_ctouch, LAYOUT_FRAGMENTCTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.fragment_remote_control, LAYOUT_FRAGMENTREMOTECONTROL);
    // The item layouts start here with key 35. An id such as R.layout.item_admin_device maps to
    // 35, never to key 3, even though the two layout names end the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_admin_device, LAYOUT_ITEMADMINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_cloud_gallery, LAYOUT_ITEMCLOUDGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_cloud_gallery_edit, LAYOUT_ITEMCLOUDGALLERYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_filedir, LAYOUT_ITEMFILEDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_filelist, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_resource, LAYOUT_ITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_search_ble, LAYOUT_ITEMSEARCHBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_video_thumb, LAYOUT_ITEMVIDEOTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.item_wifi, LAYOUT_ITEMWIFI);
    // Last of the 48 puts, matching the 48 key constants one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnotia.dlna.client.R.layout.layout_projection_view, LAYOUT_LAYOUTPROJECTIONVIEW);
  }

  /**
   * Returns the binding for a single root view. The layout id selects one of 48 cases, the view
   * tag selects one of four classes within that case, and the chosen Impl constructor receives the
   * component and the view. A layout id not in INTERNAL_LAYOUT_ID_LOOKUP returns null without
   * reading the tag. A known id with a null tag throws RuntimeException, and a known id with any
   * other unexpected tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get. For example, an id from another
    // module's R class yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are real keys, since the constants start at 1.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views of other
      // layouts are never required to carry one by this method.
      final Object tag = view.getTag();
      // A null tag cannot equal any of the four strings, so it is rejected up front with its own
      // message instead of reaching the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next. The switch
      // has no default: a positive key without a case would leave it and reach return null.
      switch(localizedLayoutId) {
        // Key 1. Example: layout id R.layout.activity_aboutus with tag
        // layout-land/activity_aboutus_0 gives ActivityAboutusBindingLandImpl. The four tag
        // strings differ, so at most one check can succeed. The order of the checks, which varies
        // from case to case, never changes the result.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag of some other type, such as an
          // Integer, simply compares false and is never cast.
          if ("layout-land/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingLandImpl(component, view);
          }
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingSw720dpImpl(component, view);
          }
          // Reached when the view belongs to activity_aboutus by layout id but its tag names none
          // of the four folders. The message includes the received tag, so the variant that was
          // actually inflated can be seen.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        // Key 2, activity_add_device. Here the sw600dp tag is tested first. A root inflated from
        // the plain layout folder carries layout/activity_add_device_0, so it reaches the second
        // check and gets ActivityAddDeviceBindingImpl.
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if ("layout-sw600dp/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        // Key 3. All its tags contain activity_admin_device. A view tagged
        // layout/item_admin_device_0 but passed with this layout id matches none of them and
        // throws, even though that tag is valid for key 35.
        case  LAYOUT_ACTIVITYADMINDEVICE: {
          if ("layout/activity_admin_device_0".equals(tag)) {
            return new ActivityAdminDeviceBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_admin_device_0".equals(tag)) {
            return new ActivityAdminDeviceBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_admin_device_0".equals(tag)) {
            return new ActivityAdminDeviceBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_admin_device_0".equals(tag)) {
            return new ActivityAdminDeviceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_device is invalid. Received: " + tag);
        }
        // Key 4, activity_audio. Where both the sw600dp and sw720dp folders apply, Android
        // resource selection inflates the sw720dp file. The tag then reads
        // layout-sw720dp/activity_audio_0, and the second check builds
        // ActivityAudioBindingSw720dpImpl.
        case  LAYOUT_ACTIVITYAUDIO: {
          if ("layout/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
        }
        // Key 5, activity_doc_controller, tested in the order default, land, sw720dp, sw600dp.
        // Each branch passes the same component and view to a different Impl constructor, and
        // nothing else differs between the four branches.
        case  LAYOUT_ACTIVITYDOCCONTROLLER: {
          if ("layout/activity_doc_controller_0".equals(tag)) {
            return new ActivityDocControllerBindingImpl(component, view);
          }
          if ("layout-land/activity_doc_controller_0".equals(tag)) {
            return new ActivityDocControllerBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_doc_controller_0".equals(tag)) {
            return new ActivityDocControllerBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_doc_controller_0".equals(tag)) {
            return new ActivityDocControllerBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_controller is invalid. Received: " + tag);
        }
        // Key 6, activity_feedback, checked in the same order as key 5. Matching is
        // case-sensitive, so a tag such as Layout/activity_feedback_0 would match none of the
        // checks and would throw.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          if ("layout-land/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Key 7, activity_filedir. The item_filedir layout at key 39 uses different tag strings,
        // so neither case accepts the other's views.
        case  LAYOUT_ACTIVITYFILEDIR: {
          if ("layout-sw600dp/activity_filedir_0".equals(tag)) {
            return new ActivityFiledirBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_filedir_0".equals(tag)) {
            return new ActivityFiledirBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_filedir_0".equals(tag)) {
            return new ActivityFiledirBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_filedir_0".equals(tag)) {
            return new ActivityFiledirBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filedir is invalid. Received: " + tag);
        }
        // Key 8, activity_filelist. Example: the tag layout-sw600dp/activity_filelist_0 fails the
        // first three checks and matches the fourth, yielding ActivityFilelistBindingSw600dpImpl.
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout-sw720dp/activity_filelist_0".equals(tag)) {
            return new ActivityFilelistBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_filelist_0".equals(tag)) {
            return new ActivityFilelistBindingImpl(component, view);
          }
          if ("layout-land/activity_filelist_0".equals(tag)) {
            return new ActivityFilelistBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/activity_filelist_0".equals(tag)) {
            return new ActivityFilelistBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filelist is invalid. Received: " + tag);
        }
        // Key 9, activity_forget_password. A tag for any other layout, for instance
        // layout/activity_login_0, falls past all four checks to the exception, even though it is
        // a valid key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // Key 10, activity_gallery. A tag from the gallery edit layout,
        // layout/activity_gallery_edit_0, does not equal layout/activity_gallery_0, because equals
        // compares whole strings rather than prefixes. That view is therefore rejected here.
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout-sw720dp/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        // Key 11, activity_gallery_edit, with the sw600dp and sw720dp tags tested before the
        // default and land tags.
        case  LAYOUT_ACTIVITYGALLERYEDIT: {
          if ("layout-sw600dp/activity_gallery_edit_0".equals(tag)) {
            return new ActivityGalleryEditBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_gallery_edit_0".equals(tag)) {
            return new ActivityGalleryEditBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_gallery_edit_0".equals(tag)) {
            return new ActivityGalleryEditBindingImpl(component, view);
          }
          if ("layout-land/activity_gallery_edit_0".equals(tag)) {
            return new ActivityGalleryEditBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_edit is invalid. Received: " + tag);
        }
        // Key 12, activity_help_center. The constructor call is the last step and nothing is
        // cached, so each call with a matching view builds a new binding object.
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout-sw600dp/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingLandImpl(component, view);
          }
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        // Key 13, activity_helper_answer, with the default tag first. Example:
        // layout/activity_helper_answer_0 returns ActivityHelperAnswerBindingImpl at the first
        // comparison.
        case  LAYOUT_ACTIVITYHELPERANSWER: {
          if ("layout/activity_helper_answer_0".equals(tag)) {
            return new ActivityHelperAnswerBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_helper_answer_0".equals(tag)) {
            return new ActivityHelperAnswerBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_helper_answer_0".equals(tag)) {
            return new ActivityHelperAnswerBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_helper_answer_0".equals(tag)) {
            return new ActivityHelperAnswerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper_answer is invalid. Received: " + tag);
        }
        // Key 14, activity_image_preview. The land variant is third in line here: its tag
        // layout-land/activity_image_preview_0 builds ActivityImagePreviewBindingLandImpl.
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout-sw720dp/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          if ("layout-land/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        // Key 15, activity_login. Worked path: R.layout.activity_login looks up to 15. The tag
        // layout-land/activity_login_0 then fails the sw600dp and sw720dp checks and matches the
        // third, so ActivityLoginBindingLandImpl is returned.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingLandImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Key 16, activity_logout. Its tags differ from those of key 15 only in the layout name,
        // so a login view passed with the logout id throws.
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        // Key 17, activity_main. The default tag is tested last, so a root from the plain layout
        // folder makes three failed comparisons before its binding is built. The extra cost is
        // only those string comparisons.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Key 18, activity_media_player, tested in the order default, sw720dp, land, sw600dp.
        case  LAYOUT_ACTIVITYMEDIAPLAYER: {
          if ("layout/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
        }
        // Key 19, activity_network_setup, with the land tag first. Example:
        // layout/activity_network_setup_0 matches the third check and yields
        // ActivityNetworkSetupBindingImpl.
        case  LAYOUT_ACTIVITYNETWORKSETUP: {
          if ("layout-land/activity_network_setup_0".equals(tag)) {
            return new ActivityNetworkSetupBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_network_setup_0".equals(tag)) {
            return new ActivityNetworkSetupBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_network_setup_0".equals(tag)) {
            return new ActivityNetworkSetupBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_network_setup_0".equals(tag)) {
            return new ActivityNetworkSetupBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_setup is invalid. Received: " + tag);
        }
        // Key 20, activity_personal_info. The component argument is handed to the chosen
        // constructor without being inspected or checked for null here.
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout-sw600dp/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          if ("layout-land/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        // Key 21, activity_register, with the two width-qualified folders and land tested before
        // the default one.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout-sw600dp/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingLandImpl(component, view);
          }
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Key 22, activity_reverse_control. A view whose tag is a non-String object fails all four
        // equals checks and reaches the exception. There, string concatenation renders the tag
        // through String.valueOf.
        case  LAYOUT_ACTIVITYREVERSECONTROL: {
          if ("layout-sw600dp/activity_reverse_control_0".equals(tag)) {
            return new ActivityReverseControlBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_reverse_control_0".equals(tag)) {
            return new ActivityReverseControlBindingLandImpl(component, view);
          }
          if ("layout/activity_reverse_control_0".equals(tag)) {
            return new ActivityReverseControlBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_reverse_control_0".equals(tag)) {
            return new ActivityReverseControlBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse_control is invalid. Received: " + tag);
        }
        // Key 23, activity_screen_record, tested in the order sw600dp, default, sw720dp, land.
        case  LAYOUT_ACTIVITYSCREENRECORD: {
          if ("layout-sw600dp/activity_screen_record_0".equals(tag)) {
            return new ActivityScreenRecordBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_screen_record_0".equals(tag)) {
            return new ActivityScreenRecordBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_screen_record_0".equals(tag)) {
            return new ActivityScreenRecordBindingSw720dpImpl(component, view);
          }
          if ("layout-land/activity_screen_record_0".equals(tag)) {
            return new ActivityScreenRecordBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_record is invalid. Received: " + tag);
        }
        // Key 24. The tag strings and class names carry bletooth, matching the layout name
        // activity_search_bletooth, so a tag spelled with bluetooth would not match.
        case  LAYOUT_ACTIVITYSEARCHBLETOOTH: {
          if ("layout-land/activity_search_bletooth_0".equals(tag)) {
            return new ActivitySearchBletoothBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_search_bletooth_0".equals(tag)) {
            return new ActivitySearchBletoothBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_search_bletooth_0".equals(tag)) {
            return new ActivitySearchBletoothBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_search_bletooth_0".equals(tag)) {
            return new ActivitySearchBletoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_bletooth is invalid. Received: " + tag);
        }
        // Key 25, activity_search_device. It is distinct from key 45, item_search_device, whose
        // tags begin with the same folder names but carry item_ in place of activity_.
        case  LAYOUT_ACTIVITYSEARCHDEVICE: {
          if ("layout-sw600dp/activity_search_device_0".equals(tag)) {
            return new ActivitySearchDeviceBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_search_device_0".equals(tag)) {
            return new ActivitySearchDeviceBindingImpl(component, view);
          }
          if ("layout-land/activity_search_device_0".equals(tag)) {
            return new ActivitySearchDeviceBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_search_device_0".equals(tag)) {
            return new ActivitySearchDeviceBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
        }
        // Key 26, activity_splash, with sw720dp first. Example: layout-sw600dp/activity_splash_0
        // matches the second check and yields ActivitySplashBindingSw600dpImpl.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-sw720dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          if ("layout-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Key 27, activity_use_help, checked in the same order as key 26.
        case  LAYOUT_ACTIVITYUSEHELP: {
          if ("layout-sw720dp/activity_use_help_0".equals(tag)) {
            return new ActivityUseHelpBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_use_help_0".equals(tag)) {
            return new ActivityUseHelpBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_use_help_0".equals(tag)) {
            return new ActivityUseHelpBindingImpl(component, view);
          }
          if ("layout-land/activity_use_help_0".equals(tag)) {
            return new ActivityUseHelpBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_help is invalid. Received: " + tag);
        }
        // Key 28, activity_use_protocol, tested land first, then sw720dp, default and sw600dp.
        case  LAYOUT_ACTIVITYUSEPROTOCOL: {
          if ("layout-land/activity_use_protocol_0".equals(tag)) {
            return new ActivityUseProtocolBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/activity_use_protocol_0".equals(tag)) {
            return new ActivityUseProtocolBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_use_protocol_0".equals(tag)) {
            return new ActivityUseProtocolBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_use_protocol_0".equals(tag)) {
            return new ActivityUseProtocolBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_protocol is invalid. Received: " + tag);
        }
        // Key 29, activity_use_tutorial. Reaching any case means the id was already found in
        // INTERNAL_LAYOUT_ID_LOOKUP and the tag is non-null, so only the tag text remains to be
        // checked.
        case  LAYOUT_ACTIVITYUSETUTORIAL: {
          if ("layout-sw600dp/activity_use_tutorial_0".equals(tag)) {
            return new ActivityUseTutorialBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_use_tutorial_0".equals(tag)) {
            return new ActivityUseTutorialBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_use_tutorial_0".equals(tag)) {
            return new ActivityUseTutorialBindingImpl(component, view);
          }
          if ("layout-land/activity_use_tutorial_0".equals(tag)) {
            return new ActivityUseTutorialBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_tutorial is invalid. Received: " + tag);
        }
        // Key 30, activity_video_edit, the last activity case, with land tested first and sw720dp
        // last.
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout-land/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingLandImpl(component, view);
          }
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        // Key 31, fragment_ctouch, the first fragment case. Fragment roots are matched by tag
        // exactly as activity roots are, by folder prefix and layout name.
        case  LAYOUT_FRAGMENTCTOUCH: {
          if ("layout-sw600dp/fragment_ctouch_0".equals(tag)) {
            return new FragmentCtouchBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_ctouch_0".equals(tag)) {
            return new FragmentCtouchBindingImpl(component, view);
          }
          if ("layout-land/fragment_ctouch_0".equals(tag)) {
            return new FragmentCtouchBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/fragment_ctouch_0".equals(tag)) {
            return new FragmentCtouchBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ctouch is invalid. Received: " + tag);
        }
        // Key 32, fragment_home. Example: the tag layout-sw720dp/fragment_home_0 misses the
        // default and land checks and matches the third, giving FragmentHomeBindingSw720dpImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          if ("layout-land/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Key 33, fragment_mine, with the sw600dp and sw720dp tags tested first.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout-sw600dp/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          if ("layout-land/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Key 34, fragment_remote_control, the last fragment case.
        case  LAYOUT_FRAGMENTREMOTECONTROL: {
          if ("layout-sw600dp/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingImpl(component, view);
          }
          if ("layout-sw720dp/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingSw720dpImpl(component, view);
          }
          if ("layout-land/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
        }
        // Key 35, item_admin_device, the first item case. Its tags start with item_ where key 3
        // uses activity_, so the two layouts never share a tag.
        case  LAYOUT_ITEMADMINDEVICE: {
          if ("layout-sw720dp/item_admin_device_0".equals(tag)) {
            return new ItemAdminDeviceBindingSw720dpImpl(component, view);
          }
          if ("layout-land/item_admin_device_0".equals(tag)) {
            return new ItemAdminDeviceBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/item_admin_device_0".equals(tag)) {
            return new ItemAdminDeviceBindingSw600dpImpl(component, view);
          }
          if ("layout/item_admin_device_0".equals(tag)) {
            return new ItemAdminDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_device is invalid. Received: " + tag);
        }
        // Key 36, item_app. Example: layout/item_app_0 fails the land and sw720dp checks and
        // matches the third, yielding ItemAppBindingImpl.
        case  LAYOUT_ITEMAPP: {
          if ("layout-land/item_app_0".equals(tag)) {
            return new ItemAppBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/item_app_0".equals(tag)) {
            return new ItemAppBindingSw720dpImpl(component, view);
          }
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_app_0".equals(tag)) {
            return new ItemAppBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        // Key 37, item_cloud_gallery. The tag item_cloud_gallery_edit_0 belongs to key 38 and is
        // rejected here, because matching is on whole strings.
        case  LAYOUT_ITEMCLOUDGALLERY: {
          if ("layout-sw600dp/item_cloud_gallery_0".equals(tag)) {
            return new ItemCloudGalleryBindingSw600dpImpl(component, view);
          }
          if ("layout/item_cloud_gallery_0".equals(tag)) {
            return new ItemCloudGalleryBindingImpl(component, view);
          }
          if ("layout-sw720dp/item_cloud_gallery_0".equals(tag)) {
            return new ItemCloudGalleryBindingSw720dpImpl(component, view);
          }
          if ("layout-land/item_cloud_gallery_0".equals(tag)) {
            return new ItemCloudGalleryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_gallery is invalid. Received: " + tag);
        }
        // Key 38, item_cloud_gallery_edit, with land tested first.
        case  LAYOUT_ITEMCLOUDGALLERYEDIT: {
          if ("layout-land/item_cloud_gallery_edit_0".equals(tag)) {
            return new ItemCloudGalleryEditBindingLandImpl(component, view);
          }
          if ("layout/item_cloud_gallery_edit_0".equals(tag)) {
            return new ItemCloudGalleryEditBindingImpl(component, view);
          }
          if ("layout-sw720dp/item_cloud_gallery_edit_0".equals(tag)) {
            return new ItemCloudGalleryEditBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/item_cloud_gallery_edit_0".equals(tag)) {
            return new ItemCloudGalleryEditBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_gallery_edit is invalid. Received: " + tag);
        }
        // Key 39, item_filedir, with sw720dp first. Compare key 7, the activity layout with the
        // same stem, whose tags are all distinct from these.
        case  LAYOUT_ITEMFILEDIR: {
          if ("layout-sw720dp/item_filedir_0".equals(tag)) {
            return new ItemFiledirBindingSw720dpImpl(component, view);
          }
          if ("layout/item_filedir_0".equals(tag)) {
            return new ItemFiledirBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_filedir_0".equals(tag)) {
            return new ItemFiledirBindingSw600dpImpl(component, view);
          }
          if ("layout-land/item_filedir_0".equals(tag)) {
            return new ItemFiledirBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filedir is invalid. Received: " + tag);
        }
        // Key 40, item_filelist. Example: layout-sw600dp/item_filelist_0 reaches the fourth check
        // and builds ItemFilelistBindingSw600dpImpl.
        case  LAYOUT_ITEMFILELIST: {
          if ("layout-land/item_filelist_0".equals(tag)) {
            return new ItemFilelistBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/item_filelist_0".equals(tag)) {
            return new ItemFilelistBindingSw720dpImpl(component, view);
          }
          if ("layout/item_filelist_0".equals(tag)) {
            return new ItemFilelistBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_filelist_0".equals(tag)) {
            return new ItemFilelistBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filelist is invalid. Received: " + tag);
        }
        // Key 41, item_folder, tested in the order land, sw600dp, default, sw720dp.
        case  LAYOUT_ITEMFOLDER: {
          if ("layout-land/item_folder_0".equals(tag)) {
            return new ItemFolderBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/item_folder_0".equals(tag)) {
            return new ItemFolderBindingSw600dpImpl(component, view);
          }
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          if ("layout-sw720dp/item_folder_0".equals(tag)) {
            return new ItemFolderBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        // Key 42, item_gallery, with the default tag tested last.
        case  LAYOUT_ITEMGALLERY: {
          if ("layout-sw720dp/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingSw600dpImpl(component, view);
          }
          if ("layout-land/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingLandImpl(component, view);
          }
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        // Key 43, item_resource. A failed match throws rather than returning null, so a bad tag on
        // a known layout is never confused with a layout this mapper does not know.
        case  LAYOUT_ITEMRESOURCE: {
          if ("layout-sw600dp/item_resource_0".equals(tag)) {
            return new ItemResourceBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/item_resource_0".equals(tag)) {
            return new ItemResourceBindingSw720dpImpl(component, view);
          }
          if ("layout/item_resource_0".equals(tag)) {
            return new ItemResourceBindingImpl(component, view);
          }
          if ("layout-land/item_resource_0".equals(tag)) {
            return new ItemResourceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource is invalid. Received: " + tag);
        }
        // Key 44, item_search_ble, with the default tag first.
        case  LAYOUT_ITEMSEARCHBLE: {
          if ("layout/item_search_ble_0".equals(tag)) {
            return new ItemSearchBleBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_search_ble_0".equals(tag)) {
            return new ItemSearchBleBindingSw600dpImpl(component, view);
          }
          if ("layout-land/item_search_ble_0".equals(tag)) {
            return new ItemSearchBleBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/item_search_ble_0".equals(tag)) {
            return new ItemSearchBleBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_ble is invalid. Received: " + tag);
        }
        // Key 45, item_search_device. Example: layout-land/item_search_device_0 matches at once
        // and yields ItemSearchDeviceBindingLandImpl.
        case  LAYOUT_ITEMSEARCHDEVICE: {
          if ("layout-land/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingSw600dpImpl(component, view);
          }
          if ("layout/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
        }
        // Key 46, item_video_thumb, with land first and default last.
        case  LAYOUT_ITEMVIDEOTHUMB: {
          if ("layout-land/item_video_thumb_0".equals(tag)) {
            return new ItemVideoThumbBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/item_video_thumb_0".equals(tag)) {
            return new ItemVideoThumbBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/item_video_thumb_0".equals(tag)) {
            return new ItemVideoThumbBindingSw600dpImpl(component, view);
          }
          if ("layout/item_video_thumb_0".equals(tag)) {
            return new ItemVideoThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_thumb is invalid. Received: " + tag);
        }
        // Key 47, item_wifi, the last item case.
        case  LAYOUT_ITEMWIFI: {
          if ("layout-land/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingLandImpl(component, view);
          }
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        // Key 48, layout_projection_view, the last case. Its default tag,
        // layout/layout_projection_view_0, matches the third check and yields
        // LayoutProjectionViewBindingImpl.
        case  LAYOUT_LAYOUTPROJECTIONVIEW: {
          if ("layout-land/layout_projection_view_0".equals(tag)) {
            return new LayoutProjectionViewBindingLandImpl(component, view);
          }
          if ("layout-sw720dp/layout_projection_view_0".equals(tag)) {
            return new LayoutProjectionViewBindingSw720dpImpl(component, view);
          }
          if ("layout/layout_projection_view_0".equals(tag)) {
            return new LayoutProjectionViewBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_projection_view_0".equals(tag)) {
            return new LayoutProjectionViewBindingSw600dpImpl(component, view);
          }
          // Like every case, this one ends by throwing, so a matched key never leaves the switch
          // without a result or an exception.
          throw new IllegalArgumentException("The tag for layout_projection_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id outside INTERNAL_LAYOUT_ID_LOOKUP, or for a positive key that
    // has no case. Known layouts either return a binding above or throw.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array and for
   * an id this mapper does not know. For a known id it only checks that the first view carries a
   * tag, throwing if it does not. Every path that does not throw ends in return null, so no
   * binding object is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array cannot cause an index or
    // null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout id is not one of the 48
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, so a missing tag fails the
        // same way on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag. The only
    // observable difference between those inputs is that a missing tag throws.
    return null;
  }

  /**
   * Reverse of the tag check: given a tag such as layout-sw720dp/item_wifi_0 it returns
   * R.layout.item_wifi, and all four tags of one layout give the same id. A null tag, or any
   * string not among the 192 keys, gives 0 rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialized the first time one of its static fields is read. Its 192
    // entries are therefore built on the first call here, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, and unboxing that would throw a NullPointerException,
    // hence the explicit check. A found id is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id: 0 gives _all, 1 model, 2 statusModel, 3 uiHandler and 4
   * viewHolder. Any other id gives null, because SparseArray.get returns null for a missing key,
   * so no exception is raised.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup is initialized on its first use, which is this line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one fresh instance each of four other mappers. These
   * are the androidx base adapters mapper, the mappers of two library packages for a base adapter
   * and a photo picker, and the mapper of a base module. Callers therefore never share the list or
   * its instances between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four adds that follow, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of these adds; nothing in this class reads that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.ixnotia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the five bindable property names. Keeping them in their own class delays
   * building the SparseArray until convertBrIdToString first needs it, and the capacity 5 equals
   * the number of puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 carries the name _all. Ids 1 to 4 follow the alphabetical order of the property
      // names: model, statusModel, uiHandler, viewHolder.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      // Last entry: the ids used are exactly 0 through 4, and every other id falls outside the
      // table.
      sKeys.put(4, "viewHolder");
    }
  }

  /**
   * Nested holder mapping each of the 192 tag strings, four per layout for 48 layouts, to the
   * R.layout id of its layout. It is initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 192 up to a 256-slot table, whose 0.75 load threshold is
     * exactly 192, so all 192 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(192);

    static {
      // Keys are the exact tag strings tested in getDataBinder. If a key here had no matching
      // check there, getLayoutId would accept a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout-land/activity_aboutus_0", com.ixnotia.dlna.client.R.layout.activity_aboutus);
      sKeys.put("layout/activity_aboutus_0", com.ixnotia.dlna.client.R.layout.activity_aboutus);
      sKeys.put("layout-sw600dp/activity_aboutus_0", com.ixnotia.dlna.client.R.layout.activity_aboutus);
      sKeys.put("layout-sw720dp/activity_aboutus_0", com.ixnotia.dlna.client.R.layout.activity_aboutus);
      // The four entries of one layout share a value, so the map is many-to-one. For example,
      // layout-sw600dp/activity_add_device_0 and layout-land/activity_add_device_0 both give
      // R.layout.activity_add_device.
      sKeys.put("layout-sw600dp/activity_add_device_0", com.ixnotia.dlna.client.R.layout.activity_add_device);
      sKeys.put("layout/activity_add_device_0", com.ixnotia.dlna.client.R.layout.activity_add_device);
      sKeys.put("layout-sw720dp/activity_add_device_0", com.ixnotia.dlna.client.R.layout.activity_add_device);
      sKeys.put("layout-land/activity_add_device_0", com.ixnotia.dlna.client.R.layout.activity_add_device);
      sKeys.put("layout/activity_admin_device_0", com.ixnotia.dlna.client.R.layout.activity_admin_device);
      sKeys.put("layout-sw600dp/activity_admin_device_0", com.ixnotia.dlna.client.R.layout.activity_admin_device);
      sKeys.put("layout-sw720dp/activity_admin_device_0", com.ixnotia.dlna.client.R.layout.activity_admin_device);
      sKeys.put("layout-land/activity_admin_device_0", com.ixnotia.dlna.client.R.layout.activity_admin_device);
      sKeys.put("layout/activity_audio_0", com.ixnotia.dlna.client.R.layout.activity_audio);
      sKeys.put("layout-sw720dp/activity_audio_0", com.ixnotia.dlna.client.R.layout.activity_audio);
      sKeys.put("layout-sw600dp/activity_audio_0", com.ixnotia.dlna.client.R.layout.activity_audio);
      sKeys.put("layout-land/activity_audio_0", com.ixnotia.dlna.client.R.layout.activity_audio);
      sKeys.put("layout/activity_doc_controller_0", com.ixnotia.dlna.client.R.layout.activity_doc_controller);
      sKeys.put("layout-land/activity_doc_controller_0", com.ixnotia.dlna.client.R.layout.activity_doc_controller);
      sKeys.put("layout-sw720dp/activity_doc_controller_0", com.ixnotia.dlna.client.R.layout.activity_doc_controller);
      sKeys.put("layout-sw600dp/activity_doc_controller_0", com.ixnotia.dlna.client.R.layout.activity_doc_controller);
      sKeys.put("layout/activity_feedback_0", com.ixnotia.dlna.client.R.layout.activity_feedback);
      sKeys.put("layout-land/activity_feedback_0", com.ixnotia.dlna.client.R.layout.activity_feedback);
      sKeys.put("layout-sw720dp/activity_feedback_0", com.ixnotia.dlna.client.R.layout.activity_feedback);
      sKeys.put("layout-sw600dp/activity_feedback_0", com.ixnotia.dlna.client.R.layout.activity_feedback);
      // Entries follow the same per-layout order as the checks in the matching case of
      // getDataBinder. HashMap ignores insertion order, so that order carries no meaning here.
      sKeys.put("layout-sw600dp/activity_filedir_0", com.ixnotia.dlna.client.R.layout.activity_filedir);
      sKeys.put("layout/activity_filedir_0", com.ixnotia.dlna.client.R.layout.activity_filedir);
      sKeys.put("layout-sw720dp/activity_filedir_0", com.ixnotia.dlna.client.R.layout.activity_filedir);
      sKeys.put("layout-land/activity_filedir_0", com.ixnotia.dlna.client.R.layout.activity_filedir);
      sKeys.put("layout-sw720dp/activity_filelist_0", com.ixnotia.dlna.client.R.layout.activity_filelist);
      sKeys.put("layout/activity_filelist_0", com.ixnotia.dlna.client.R.layout.activity_filelist);
      sKeys.put("layout-land/activity_filelist_0", com.ixnotia.dlna.client.R.layout.activity_filelist);
      sKeys.put("layout-sw600dp/activity_filelist_0", com.ixnotia.dlna.client.R.layout.activity_filelist);
      sKeys.put("layout/activity_forget_password_0", com.ixnotia.dlna.client.R.layout.activity_forget_password);
      sKeys.put("layout-sw720dp/activity_forget_password_0", com.ixnotia.dlna.client.R.layout.activity_forget_password);
      sKeys.put("layout-sw600dp/activity_forget_password_0", com.ixnotia.dlna.client.R.layout.activity_forget_password);
      sKeys.put("layout-land/activity_forget_password_0", com.ixnotia.dlna.client.R.layout.activity_forget_password);
      sKeys.put("layout-sw720dp/activity_gallery_0", com.ixnotia.dlna.client.R.layout.activity_gallery);
      sKeys.put("layout-land/activity_gallery_0", com.ixnotia.dlna.client.R.layout.activity_gallery);
      sKeys.put("layout-sw600dp/activity_gallery_0", com.ixnotia.dlna.client.R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_0", com.ixnotia.dlna.client.R.layout.activity_gallery);
      sKeys.put("layout-sw600dp/activity_gallery_edit_0", com.ixnotia.dlna.client.R.layout.activity_gallery_edit);
      sKeys.put("layout-sw720dp/activity_gallery_edit_0", com.ixnotia.dlna.client.R.layout.activity_gallery_edit);
      sKeys.put("layout/activity_gallery_edit_0", com.ixnotia.dlna.client.R.layout.activity_gallery_edit);
      sKeys.put("layout-land/activity_gallery_edit_0", com.ixnotia.dlna.client.R.layout.activity_gallery_edit);
      sKeys.put("layout-sw600dp/activity_help_center_0", com.ixnotia.dlna.client.R.layout.activity_help_center);
      sKeys.put("layout-sw720dp/activity_help_center_0", com.ixnotia.dlna.client.R.layout.activity_help_center);
      sKeys.put("layout-land/activity_help_center_0", com.ixnotia.dlna.client.R.layout.activity_help_center);
      sKeys.put("layout/activity_help_center_0", com.ixnotia.dlna.client.R.layout.activity_help_center);
      sKeys.put("layout/activity_helper_answer_0", com.ixnotia.dlna.client.R.layout.activity_helper_answer);
      sKeys.put("layout-sw720dp/activity_helper_answer_0", com.ixnotia.dlna.client.R.layout.activity_helper_answer);
      sKeys.put("layout-sw600dp/activity_helper_answer_0", com.ixnotia.dlna.client.R.layout.activity_helper_answer);
      sKeys.put("layout-land/activity_helper_answer_0", com.ixnotia.dlna.client.R.layout.activity_helper_answer);
      sKeys.put("layout-sw720dp/activity_image_preview_0", com.ixnotia.dlna.client.R.layout.activity_image_preview);
      sKeys.put("layout/activity_image_preview_0", com.ixnotia.dlna.client.R.layout.activity_image_preview);
      sKeys.put("layout-land/activity_image_preview_0", com.ixnotia.dlna.client.R.layout.activity_image_preview);
      sKeys.put("layout-sw600dp/activity_image_preview_0", com.ixnotia.dlna.client.R.layout.activity_image_preview);
      // Example: looking up layout-land/activity_login_0 returns R.layout.activity_login. Passing
      // that id back to getDataBinder with the same tag gives key 15 and
      // ActivityLoginBindingLandImpl.
      sKeys.put("layout-sw600dp/activity_login_0", com.ixnotia.dlna.client.R.layout.activity_login);
      sKeys.put("layout-sw720dp/activity_login_0", com.ixnotia.dlna.client.R.layout.activity_login);
      sKeys.put("layout-land/activity_login_0", com.ixnotia.dlna.client.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.ixnotia.dlna.client.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.ixnotia.dlna.client.R.layout.activity_logout);
      sKeys.put("layout-sw720dp/activity_logout_0", com.ixnotia.dlna.client.R.layout.activity_logout);
      sKeys.put("layout-land/activity_logout_0", com.ixnotia.dlna.client.R.layout.activity_logout);
      sKeys.put("layout-sw600dp/activity_logout_0", com.ixnotia.dlna.client.R.layout.activity_logout);
      sKeys.put("layout-sw600dp/activity_main_0", com.ixnotia.dlna.client.R.layout.activity_main);
      sKeys.put("layout-land/activity_main_0", com.ixnotia.dlna.client.R.layout.activity_main);
      sKeys.put("layout-sw720dp/activity_main_0", com.ixnotia.dlna.client.R.layout.activity_main);
      sKeys.put("layout/activity_main_0", com.ixnotia.dlna.client.R.layout.activity_main);
      sKeys.put("layout/activity_media_player_0", com.ixnotia.dlna.client.R.layout.activity_media_player);
      sKeys.put("layout-sw720dp/activity_media_player_0", com.ixnotia.dlna.client.R.layout.activity_media_player);
      sKeys.put("layout-land/activity_media_player_0", com.ixnotia.dlna.client.R.layout.activity_media_player);
      sKeys.put("layout-sw600dp/activity_media_player_0", com.ixnotia.dlna.client.R.layout.activity_media_player);
      sKeys.put("layout-land/activity_network_setup_0", com.ixnotia.dlna.client.R.layout.activity_network_setup);
      sKeys.put("layout-sw720dp/activity_network_setup_0", com.ixnotia.dlna.client.R.layout.activity_network_setup);
      sKeys.put("layout/activity_network_setup_0", com.ixnotia.dlna.client.R.layout.activity_network_setup);
      sKeys.put("layout-sw600dp/activity_network_setup_0", com.ixnotia.dlna.client.R.layout.activity_network_setup);
      sKeys.put("layout-sw600dp/activity_personal_info_0", com.ixnotia.dlna.client.R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_info_0", com.ixnotia.dlna.client.R.layout.activity_personal_info);
      sKeys.put("layout-land/activity_personal_info_0", com.ixnotia.dlna.client.R.layout.activity_personal_info);
      sKeys.put("layout-sw720dp/activity_personal_info_0", com.ixnotia.dlna.client.R.layout.activity_personal_info);
      sKeys.put("layout-sw600dp/activity_register_0", com.ixnotia.dlna.client.R.layout.activity_register);
      sKeys.put("layout-sw720dp/activity_register_0", com.ixnotia.dlna.client.R.layout.activity_register);
      sKeys.put("layout-land/activity_register_0", com.ixnotia.dlna.client.R.layout.activity_register);
      sKeys.put("layout/activity_register_0", com.ixnotia.dlna.client.R.layout.activity_register);
      sKeys.put("layout-sw600dp/activity_reverse_control_0", com.ixnotia.dlna.client.R.layout.activity_reverse_control);
      sKeys.put("layout-land/activity_reverse_control_0", com.ixnotia.dlna.client.R.layout.activity_reverse_control);
      sKeys.put("layout/activity_reverse_control_0", com.ixnotia.dlna.client.R.layout.activity_reverse_control);
      sKeys.put("layout-sw720dp/activity_reverse_control_0", com.ixnotia.dlna.client.R.layout.activity_reverse_control);
      sKeys.put("layout-sw600dp/activity_screen_record_0", com.ixnotia.dlna.client.R.layout.activity_screen_record);
      sKeys.put("layout/activity_screen_record_0", com.ixnotia.dlna.client.R.layout.activity_screen_record);
      sKeys.put("layout-sw720dp/activity_screen_record_0", com.ixnotia.dlna.client.R.layout.activity_screen_record);
      sKeys.put("layout-land/activity_screen_record_0", com.ixnotia.dlna.client.R.layout.activity_screen_record);
      sKeys.put("layout-land/activity_search_bletooth_0", com.ixnotia.dlna.client.R.layout.activity_search_bletooth);
      sKeys.put("layout-sw720dp/activity_search_bletooth_0", com.ixnotia.dlna.client.R.layout.activity_search_bletooth);
      sKeys.put("layout-sw600dp/activity_search_bletooth_0", com.ixnotia.dlna.client.R.layout.activity_search_bletooth);
      sKeys.put("layout/activity_search_bletooth_0", com.ixnotia.dlna.client.R.layout.activity_search_bletooth);
      sKeys.put("layout-sw600dp/activity_search_device_0", com.ixnotia.dlna.client.R.layout.activity_search_device);
      sKeys.put("layout/activity_search_device_0", com.ixnotia.dlna.client.R.layout.activity_search_device);
      sKeys.put("layout-land/activity_search_device_0", com.ixnotia.dlna.client.R.layout.activity_search_device);
      sKeys.put("layout-sw720dp/activity_search_device_0", com.ixnotia.dlna.client.R.layout.activity_search_device);
      sKeys.put("layout-sw720dp/activity_splash_0", com.ixnotia.dlna.client.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_splash_0", com.ixnotia.dlna.client.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_0", com.ixnotia.dlna.client.R.layout.activity_splash);
      sKeys.put("layout-land/activity_splash_0", com.ixnotia.dlna.client.R.layout.activity_splash);
      sKeys.put("layout-sw720dp/activity_use_help_0", com.ixnotia.dlna.client.R.layout.activity_use_help);
      sKeys.put("layout-sw600dp/activity_use_help_0", com.ixnotia.dlna.client.R.layout.activity_use_help);
      sKeys.put("layout/activity_use_help_0", com.ixnotia.dlna.client.R.layout.activity_use_help);
      sKeys.put("layout-land/activity_use_help_0", com.ixnotia.dlna.client.R.layout.activity_use_help);
      sKeys.put("layout-land/activity_use_protocol_0", com.ixnotia.dlna.client.R.layout.activity_use_protocol);
      sKeys.put("layout-sw720dp/activity_use_protocol_0", com.ixnotia.dlna.client.R.layout.activity_use_protocol);
      sKeys.put("layout/activity_use_protocol_0", com.ixnotia.dlna.client.R.layout.activity_use_protocol);
      sKeys.put("layout-sw600dp/activity_use_protocol_0", com.ixnotia.dlna.client.R.layout.activity_use_protocol);
      sKeys.put("layout-sw600dp/activity_use_tutorial_0", com.ixnotia.dlna.client.R.layout.activity_use_tutorial);
      sKeys.put("layout-sw720dp/activity_use_tutorial_0", com.ixnotia.dlna.client.R.layout.activity_use_tutorial);
      sKeys.put("layout/activity_use_tutorial_0", com.ixnotia.dlna.client.R.layout.activity_use_tutorial);
      sKeys.put("layout-land/activity_use_tutorial_0", com.ixnotia.dlna.client.R.layout.activity_use_tutorial);
      sKeys.put("layout-land/activity_video_edit_0", com.ixnotia.dlna.client.R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_edit_0", com.ixnotia.dlna.client.R.layout.activity_video_edit);
      sKeys.put("layout-sw600dp/activity_video_edit_0", com.ixnotia.dlna.client.R.layout.activity_video_edit);
      sKeys.put("layout-sw720dp/activity_video_edit_0", com.ixnotia.dlna.client.R.layout.activity_video_edit);
      // Fragment tags begin here and, like the activity tags, combine one of the four folder
      // prefixes with the layout name and the suffix _0.
      sKeys.put("layout-sw600dp/fragment_ctouch_0", com.ixnotia.dlna.client.R.layout.fragment_ctouch);
      sKeys.put("layout/fragment_ctouch_0", com.ixnotia.dlna.client.R.layout.fragment_ctouch);
      sKeys.put("layout-land/fragment_ctouch_0", com.ixnotia.dlna.client.R.layout.fragment_ctouch);
      sKeys.put("layout-sw720dp/fragment_ctouch_0", com.ixnotia.dlna.client.R.layout.fragment_ctouch);
      sKeys.put("layout/fragment_home_0", com.ixnotia.dlna.client.R.layout.fragment_home);
      sKeys.put("layout-land/fragment_home_0", com.ixnotia.dlna.client.R.layout.fragment_home);
      sKeys.put("layout-sw720dp/fragment_home_0", com.ixnotia.dlna.client.R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_home_0", com.ixnotia.dlna.client.R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_mine_0", com.ixnotia.dlna.client.R.layout.fragment_mine);
      sKeys.put("layout-sw720dp/fragment_mine_0", com.ixnotia.dlna.client.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_0", com.ixnotia.dlna.client.R.layout.fragment_mine);
      sKeys.put("layout-land/fragment_mine_0", com.ixnotia.dlna.client.R.layout.fragment_mine);
      sKeys.put("layout-sw600dp/fragment_remote_control_0", com.ixnotia.dlna.client.R.layout.fragment_remote_control);
      sKeys.put("layout/fragment_remote_control_0", com.ixnotia.dlna.client.R.layout.fragment_remote_control);
      sKeys.put("layout-sw720dp/fragment_remote_control_0", com.ixnotia.dlna.client.R.layout.fragment_remote_control);
      sKeys.put("layout-land/fragment_remote_control_0", com.ixnotia.dlna.client.R.layout.fragment_remote_control);
      // Item tags begin here. layout/item_admin_device_0 maps to R.layout.item_admin_device, a
      // different id from the one layout/activity_admin_device_0 maps to.
      sKeys.put("layout-sw720dp/item_admin_device_0", com.ixnotia.dlna.client.R.layout.item_admin_device);
      sKeys.put("layout-land/item_admin_device_0", com.ixnotia.dlna.client.R.layout.item_admin_device);
      sKeys.put("layout-sw600dp/item_admin_device_0", com.ixnotia.dlna.client.R.layout.item_admin_device);
      sKeys.put("layout/item_admin_device_0", com.ixnotia.dlna.client.R.layout.item_admin_device);
      sKeys.put("layout-land/item_app_0", com.ixnotia.dlna.client.R.layout.item_app);
      sKeys.put("layout-sw720dp/item_app_0", com.ixnotia.dlna.client.R.layout.item_app);
      sKeys.put("layout/item_app_0", com.ixnotia.dlna.client.R.layout.item_app);
      sKeys.put("layout-sw600dp/item_app_0", com.ixnotia.dlna.client.R.layout.item_app);
      sKeys.put("layout-sw600dp/item_cloud_gallery_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery);
      sKeys.put("layout/item_cloud_gallery_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery);
      sKeys.put("layout-sw720dp/item_cloud_gallery_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery);
      sKeys.put("layout-land/item_cloud_gallery_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery);
      sKeys.put("layout-land/item_cloud_gallery_edit_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery_edit);
      sKeys.put("layout/item_cloud_gallery_edit_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery_edit);
      sKeys.put("layout-sw720dp/item_cloud_gallery_edit_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery_edit);
      sKeys.put("layout-sw600dp/item_cloud_gallery_edit_0", com.ixnotia.dlna.client.R.layout.item_cloud_gallery_edit);
      sKeys.put("layout-sw720dp/item_filedir_0", com.ixnotia.dlna.client.R.layout.item_filedir);
      sKeys.put("layout/item_filedir_0", com.ixnotia.dlna.client.R.layout.item_filedir);
      sKeys.put("layout-sw600dp/item_filedir_0", com.ixnotia.dlna.client.R.layout.item_filedir);
      sKeys.put("layout-land/item_filedir_0", com.ixnotia.dlna.client.R.layout.item_filedir);
      sKeys.put("layout-land/item_filelist_0", com.ixnotia.dlna.client.R.layout.item_filelist);
      sKeys.put("layout-sw720dp/item_filelist_0", com.ixnotia.dlna.client.R.layout.item_filelist);
      sKeys.put("layout/item_filelist_0", com.ixnotia.dlna.client.R.layout.item_filelist);
      sKeys.put("layout-sw600dp/item_filelist_0", com.ixnotia.dlna.client.R.layout.item_filelist);
      sKeys.put("layout-land/item_folder_0", com.ixnotia.dlna.client.R.layout.item_folder);
      sKeys.put("layout-sw600dp/item_folder_0", com.ixnotia.dlna.client.R.layout.item_folder);
      sKeys.put("layout/item_folder_0", com.ixnotia.dlna.client.R.layout.item_folder);
      sKeys.put("layout-sw720dp/item_folder_0", com.ixnotia.dlna.client.R.layout.item_folder);
      sKeys.put("layout-sw720dp/item_gallery_0", com.ixnotia.dlna.client.R.layout.item_gallery);
      sKeys.put("layout-sw600dp/item_gallery_0", com.ixnotia.dlna.client.R.layout.item_gallery);
      sKeys.put("layout-land/item_gallery_0", com.ixnotia.dlna.client.R.layout.item_gallery);
      sKeys.put("layout/item_gallery_0", com.ixnotia.dlna.client.R.layout.item_gallery);
      sKeys.put("layout-sw600dp/item_resource_0", com.ixnotia.dlna.client.R.layout.item_resource);
      sKeys.put("layout-sw720dp/item_resource_0", com.ixnotia.dlna.client.R.layout.item_resource);
      sKeys.put("layout/item_resource_0", com.ixnotia.dlna.client.R.layout.item_resource);
      sKeys.put("layout-land/item_resource_0", com.ixnotia.dlna.client.R.layout.item_resource);
      sKeys.put("layout/item_search_ble_0", com.ixnotia.dlna.client.R.layout.item_search_ble);
      sKeys.put("layout-sw600dp/item_search_ble_0", com.ixnotia.dlna.client.R.layout.item_search_ble);
      sKeys.put("layout-land/item_search_ble_0", com.ixnotia.dlna.client.R.layout.item_search_ble);
      sKeys.put("layout-sw720dp/item_search_ble_0", com.ixnotia.dlna.client.R.layout.item_search_ble);
      sKeys.put("layout-land/item_search_device_0", com.ixnotia.dlna.client.R.layout.item_search_device);
      sKeys.put("layout-sw720dp/item_search_device_0", com.ixnotia.dlna.client.R.layout.item_search_device);
      sKeys.put("layout-sw600dp/item_search_device_0", com.ixnotia.dlna.client.R.layout.item_search_device);
      sKeys.put("layout/item_search_device_0", com.ixnotia.dlna.client.R.layout.item_search_device);
      sKeys.put("layout-land/item_video_thumb_0", com.ixnotia.dlna.client.R.layout.item_video_thumb);
      sKeys.put("layout-sw720dp/item_video_thumb_0", com.ixnotia.dlna.client.R.layout.item_video_thumb);
      sKeys.put("layout-sw600dp/item_video_thumb_0", com.ixnotia.dlna.client.R.layout.item_video_thumb);
      sKeys.put("layout/item_video_thumb_0", com.ixnotia.dlna.client.R.layout.item_video_thumb);
      sKeys.put("layout-land/item_wifi_0", com.ixnotia.dlna.client.R.layout.item_wifi);
      sKeys.put("layout/item_wifi_0", com.ixnotia.dlna.client.R.layout.item_wifi);
      sKeys.put("layout-sw600dp/item_wifi_0", com.ixnotia.dlna.client.R.layout.item_wifi);
      sKeys.put("layout-sw720dp/item_wifi_0", com.ixnotia.dlna.client.R.layout.item_wifi);
      // The projection view tags repeat the word layout in both the folder and the layout name.
      // Because keys are whole strings, no prefix confusion arises.
      sKeys.put("layout-land/layout_projection_view_0", com.ixnotia.dlna.client.R.layout.layout_projection_view);
      sKeys.put("layout-sw720dp/layout_projection_view_0", com.ixnotia.dlna.client.R.layout.layout_projection_view);
      sKeys.put("layout/layout_projection_view_0", com.ixnotia.dlna.client.R.layout.layout_projection_view);
      // Last of the 192 puts. The map is not written after this static block finishes.
      sKeys.put("layout-sw600dp/layout_projection_view_0", com.ixnotia.dlna.client.R.layout.layout_projection_view);
    }
  }
}
