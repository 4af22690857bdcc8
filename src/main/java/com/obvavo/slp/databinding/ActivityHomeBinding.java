/*
 * Binds the home screen's layout, whose root is a CoordinatorLayout, to typed fields: inflate
 * creates the view tree and bind looks up each required id in a fixed order, failing with a
 * NullPointerException that names the first id not found. Plain widgets are stored exactly as
 * found. Each of the eight ids that mark a sub-layout is found as a bare View and handed at once
 * to that sub-layout's own binding class. As a result, callers reach those widgets through fields
 * such as myPage or messagePage instead of through this class.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.WaveView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to CoordinatorLayout; a tree with another top-level
   * type fails with ClassCastException in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton alarmTipBtn;

  /**
   * A nested binding built from the view found under R.id.audio_operations_view. The sub-layout's
   * widgets are fields of this object, not of ActivityHomeBinding.
   */
  @NonNull
  public final MapAudioOperationsViewBinding audioOperationsView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MapLampOperationsViewBinding lampOperationsView;

  /**
   * A nested binding over the view with id lamppostBottomSheet, bound from the same tree as every
   * other field.
   */
  @NonNull
  public final LamppostDeviceModuleBinding lamppostBottomSheet;

  /**
   * Its type is ActivityConstructionBinding, bound over the view with id lamppost_list_page; the
   * field's type comes from the binding class bind calls, not from the id.
   */
  @NonNull
  public final ActivityConstructionBinding lamppostListPage;

  /**
   * The map widget is held as found; this class does no more than look it up.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MessageListViewBinding messagePage;

  @NonNull
  public final MyPageBinding myPage;

  @NonNull
  public final RadioButton radioAlarm;

  @NonNull
  public final RadioButton radioAudio;

  @NonNull
  public final RadioButton radioCamera;

  /**
   * The group is looked up separately from its radio buttons. bind checks only that each id exists
   * somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupDeviceType;

  @NonNull
  public final RadioButton radioLamppost;

  @NonNull
  public final RadioButton radioLed;

  @NonNull
  public final RadioButton radioScreen;

  @NonNull
  public final RadioButton radioSensor;

  @NonNull
  public final RadioButton radioSprinkler;

  @NonNull
  public final MapScreenOperationsViewBinding screenOperationsView;

  @NonNull
  public final SearchPopBinding searchBottomSheet;

  @NonNull
  public final SearchView searchView;

  /**
   * Same id name, talkback_rv, as the player screen's wave view, but resolved against this
   * screen's tree, so the two bindings hold different instances.
   */
  @NonNull
  public final WaveView talkbackRv;

  /**
   * Private, so bind is the only way to get an instance; it passes the eight nested bindings in
   * place of the raw views it found for them.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton alarmTipBtn, @NonNull MapAudioOperationsViewBinding audioOperationsView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull MapLampOperationsViewBinding lampOperationsView,
      @NonNull LamppostDeviceModuleBinding lamppostBottomSheet,
      @NonNull ActivityConstructionBinding lamppostListPage, @NonNull MapView map,
      @NonNull MessageListViewBinding messagePage, @NonNull MyPageBinding myPage,
      @NonNull RadioButton radioAlarm, @NonNull RadioButton radioAudio,
      @NonNull RadioButton radioCamera, @NonNull RadioGroup radioGroupDeviceType,
      @NonNull RadioButton radioLamppost, @NonNull RadioButton radioLed,
      @NonNull RadioButton radioScreen, @NonNull RadioButton radioSensor,
      @NonNull RadioButton radioSprinkler,
      @NonNull MapScreenOperationsViewBinding screenOperationsView,
      @NonNull SearchPopBinding searchBottomSheet, @NonNull SearchView searchView,
      @NonNull WaveView talkbackRv) {
    this.rootView = rootView;
    this.alarmTipBtn = alarmTipBtn;
    this.audioOperationsView = audioOperationsView;
    this.bottomNavigationView = bottomNavigationView;
    this.lampOperationsView = lampOperationsView;
    this.lamppostBottomSheet = lamppostBottomSheet;
    this.lamppostListPage = lamppostListPage;
    this.map = map;
    this.messagePage = messagePage;
    this.myPage = myPage;
    this.radioAlarm = radioAlarm;
    this.radioAudio = radioAudio;
    this.radioCamera = radioCamera;
    this.radioGroupDeviceType = radioGroupDeviceType;
    this.radioLamppost = radioLamppost;
    this.radioLed = radioLed;
    this.radioScreen = radioScreen;
    this.radioSensor = radioSensor;
    this.radioSprinkler = radioSprinkler;
    this.screenOperationsView = screenOperationsView;
    this.searchBottomSheet = searchBottomSheet;
    this.searchView = searchView;
    this.talkbackRv = talkbackRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout's root element gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // view is attached before bind, so it stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is overwritten before each search, so when a null breaks out, id names the
    // first missing view and no later lookup or nested bind runs.
    missingId: {
      id = R.id.alarm_tip_btn;
      ImageButton alarmTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmTipBtn == null) {
        break missingId;
      }

      id = R.id.audio_operations_view;
      // Found as a bare View because only the id's presence is checked at this level; the typed
      // children come from the nested binding's bind on the next step.
      View audioOperationsView = ViewBindings.findChildViewById(rootView, id);
      if (audioOperationsView == null) {
        break missingId;
      }
      // Bound right after its view is found and before the next id is searched, so the nested
      // binding is built over the same tree as every other field.
      MapAudioOperationsViewBinding binding_audioOperationsView = MapAudioOperationsViewBinding.bind(audioOperationsView);

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.lamp_operations_view;
      View lampOperationsView = ViewBindings.findChildViewById(rootView, id);
      if (lampOperationsView == null) {
        break missingId;
      }
      MapLampOperationsViewBinding binding_lampOperationsView = MapLampOperationsViewBinding.bind(lampOperationsView);

      id = R.id.lamppostBottomSheet;
      View lamppostBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lamppostBottomSheet == null) {
        break missingId;
      }
      LamppostDeviceModuleBinding binding_lamppostBottomSheet = LamppostDeviceModuleBinding.bind(lamppostBottomSheet);

      id = R.id.lamppost_list_page;
      View lamppostListPage = ViewBindings.findChildViewById(rootView, id);
      if (lamppostListPage == null) {
        break missingId;
      }
      // Wraps the view under lamppost_list_page in ActivityConstructionBinding; the variable keeps
      // the id's name while the field's type follows the binding class used.
      ActivityConstructionBinding binding_lamppostListPage = ActivityConstructionBinding.bind(lamppostListPage);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.message_page;
      View messagePage = ViewBindings.findChildViewById(rootView, id);
      if (messagePage == null) {
        break missingId;
      }
      MessageListViewBinding binding_messagePage = MessageListViewBinding.bind(messagePage);

      id = R.id.my_page;
      View myPage = ViewBindings.findChildViewById(rootView, id);
      if (myPage == null) {
        break missingId;
      }
      MyPageBinding binding_myPage = MyPageBinding.bind(myPage);

      id = R.id.radio_alarm;
      RadioButton radioAlarm = ViewBindings.findChildViewById(rootView, id);
      if (radioAlarm == null) {
        break missingId;
      }

      id = R.id.radio_audio;
      RadioButton radioAudio = ViewBindings.findChildViewById(rootView, id);
      if (radioAudio == null) {
        break missingId;
      }

      id = R.id.radio_camera;
      RadioButton radioCamera = ViewBindings.findChildViewById(rootView, id);
      if (radioCamera == null) {
        break missingId;
      }

      id = R.id.radio_group_device_type;
      RadioGroup radioGroupDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDeviceType == null) {
        break missingId;
      }

      id = R.id.radio_lamppost;
      RadioButton radioLamppost = ViewBindings.findChildViewById(rootView, id);
      if (radioLamppost == null) {
        break missingId;
      }

      id = R.id.radio_led;
      RadioButton radioLed = ViewBindings.findChildViewById(rootView, id);
      if (radioLed == null) {
        break missingId;
      }

      id = R.id.radio_screen;
      RadioButton radioScreen = ViewBindings.findChildViewById(rootView, id);
      if (radioScreen == null) {
        break missingId;
      }

      id = R.id.radio_sensor;
      RadioButton radioSensor = ViewBindings.findChildViewById(rootView, id);
      if (radioSensor == null) {
        break missingId;
      }

      id = R.id.radio_sprinkler;
      RadioButton radioSprinkler = ViewBindings.findChildViewById(rootView, id);
      if (radioSprinkler == null) {
        break missingId;
      }

      id = R.id.screen_operations_view;
      View screenOperationsView = ViewBindings.findChildViewById(rootView, id);
      if (screenOperationsView == null) {
        break missingId;
      }
      MapScreenOperationsViewBinding binding_screenOperationsView = MapScreenOperationsViewBinding.bind(screenOperationsView);

      id = R.id.searchBottomSheet;
      View searchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheet == null) {
        break missingId;
      }
      SearchPopBinding binding_searchBottomSheet = SearchPopBinding.bind(searchBottomSheet);

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.talkback_rv;
      WaveView talkbackRv = ViewBindings.findChildViewById(rootView, id);
      if (talkbackRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the raw views found for sub-layouts are passed
      // only through their nested bindings.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, alarmTipBtn,
          binding_audioOperationsView, bottomNavigationView, binding_lampOperationsView,
          binding_lamppostBottomSheet, binding_lamppostListPage, map, binding_messagePage,
          binding_myPage, radioAlarm, radioAudio, radioCamera, radioGroupDeviceType, radioLamppost,
          radioLed, radioScreen, radioSensor, radioSprinkler, binding_screenOperationsView,
          binding_searchBottomSheet, searchView, talkbackRv);
    }
    // The resource name of the id that failed, as held by id at the break, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
