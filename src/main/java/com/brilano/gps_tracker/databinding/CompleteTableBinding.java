/*
 * Wraps the complete_table layout so that callers can reach each of its views through a typed
 * field instead of repeated findViewById calls. Callers get an instance in one of two ways: from
 * inflate, which builds the layout from R.layout.complete_table and passes the new root to bind,
 * or from bind directly on a view tree they already have. bind resolves all 46 child views by id
 * in a fixed order. Only when every one is found does it call the private constructor, which
 * stores them in final fields. A single missing id aborts the whole binding with a
 * NullPointerException naming that id.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

/**
 * Holds one reference per bound view plus the layout root. Instances do not change after
 * construction. Because the constructor is private, the only way to get one is through bind or the
 * inflate overloads, which both end in bind.
 */
public final class CompleteTableBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout because bind casts the root to that class; callers
     * read it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two buttons come from the ids btn_back_msg and btn_last_loc_complete. The binding only
     * exposes them, so any click handling is attached by whoever holds the binding.
     */
    @NonNull
    public final Button btnBackMsg;

    @NonNull
    public final Button btnLastLocComplete;

    /**
     * labAngle through labVerFw are the 21 TextViews found under ids starting with lab_. For each
     * one there is a text field with the same suffix, resolved later in bind: labAngle pairs with
     * textAngle, labHDOP with textHDOP, and so on.
     */
    @NonNull
    public final TextView labAngle;

    @NonNull
    public final TextView labAntenGps;

    @NonNull
    public final TextView labAntenGsm;

    @NonNull
    public final TextView labBalanc;

    @NonNull
    public final TextView labCarBat;

    @NonNull
    public final TextView labCarTemp;

    @NonNull
    public final TextView labCountMahvare;

    @NonNull
    public final TextView labDistance;

    @NonNull
    public final TextView labGpsTime;

    @NonNull
    public final TextView labGro;

    @NonNull
    public final TextView labHDOP;

    @NonNull
    public final TextView labHeading;

    @NonNull
    public final TextView labHeight;

    @NonNull
    public final TextView labInputOutput;

    @NonNull
    public final TextView labOnTime;

    @NonNull
    public final TextView labServerDate;

    @NonNull
    public final TextView labServerTime;

    @NonNull
    public final TextView labTemp;

    @NonNull
    public final TextView labTrackerBat;

    @NonNull
    public final TextView labVerApp;

    @NonNull
    public final TextView labVerFw;

    /**
     * Looked up after all lab_ views and before tableLayout. As with every field here, a layout
     * without this id makes bind throw rather than leave the field null.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The view under the id tableLayout must be a TableLayout or a subclass, because bind assigns
     * the lookup result to a variable of this type.
     */
    @NonNull
    public final TableLayout tableLayout;

    /**
     * textAngle through textVerFw mirror the lab fields one for one: 21 TextViews from ids
     * starting with text_. Their order in the field list, the constructor and bind is the same,
     * sorted by id name ignoring case.
     */
    @NonNull
    public final TextView textAngle;

    @NonNull
    public final TextView textAntenGps;

    @NonNull
    public final TextView textAntenGsm;

    @NonNull
    public final TextView textBalanc;

    @NonNull
    public final TextView textCarBat;

    @NonNull
    public final TextView textCarTemp;

    @NonNull
    public final TextView textCountMahvare;

    @NonNull
    public final TextView textDistance;

    @NonNull
    public final TextView textGpsTime;

    @NonNull
    public final TextView textGro;

    @NonNull
    public final TextView textHDOP;

    @NonNull
    public final TextView textHeading;

    @NonNull
    public final TextView textHeight;

    @NonNull
    public final TextView textInputOutput;

    @NonNull
    public final TextView textOnTime;

    @NonNull
    public final TextView textServerDate;

    @NonNull
    public final TextView textServerTime;

    @NonNull
    public final TextView textTemp;

    @NonNull
    public final TextView textTrackerBat;

    @NonNull
    public final TextView textVerApp;

    @NonNull
    public final TextView textVerFw;

    /**
     * Performs no checks of its own and relies on bind to have rejected every null. Because 44 of
     * the parameters share the type TextView, the order here must match the argument list in bind
     * exactly. Swapping two of them would still compile but would wire, for example, textTemp to
     * the view meant for textCarTemp.
     */
    private CompleteTableBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackMsg,
            @NonNull Button btnLastLocComplete, @NonNull TextView labAngle,
            @NonNull TextView labAntenGps, @NonNull TextView labAntenGsm,
            @NonNull TextView labBalanc, @NonNull TextView labCarBat, @NonNull TextView labCarTemp,
            @NonNull TextView labCountMahvare, @NonNull TextView labDistance,
            @NonNull TextView labGpsTime, @NonNull TextView labGro, @NonNull TextView labHDOP,
            @NonNull TextView labHeading, @NonNull TextView labHeight,
            @NonNull TextView labInputOutput, @NonNull TextView labOnTime,
            @NonNull TextView labServerDate, @NonNull TextView labServerTime,
            @NonNull TextView labTemp, @NonNull TextView labTrackerBat, @NonNull TextView labVerApp,
            @NonNull TextView labVerFw, @NonNull NestedScrollView nestedScrollView,
            @NonNull TableLayout tableLayout, @NonNull TextView textAngle,
            @NonNull TextView textAntenGps, @NonNull TextView textAntenGsm,
            @NonNull TextView textBalanc, @NonNull TextView textCarBat,
            @NonNull TextView textCarTemp, @NonNull TextView textCountMahvare,
            @NonNull TextView textDistance, @NonNull TextView textGpsTime, @NonNull TextView textGro,
            @NonNull TextView textHDOP, @NonNull TextView textHeading, @NonNull TextView textHeight,
            @NonNull TextView textInputOutput, @NonNull TextView textOnTime,
            @NonNull TextView textServerDate, @NonNull TextView textServerTime,
            @NonNull TextView textTemp, @NonNull TextView textTrackerBat,
            @NonNull TextView textVerApp, @NonNull TextView textVerFw) {
        // Each field is written once here and never again, since all of them are final.
        this.rootView = rootView;
        this.btnBackMsg = btnBackMsg;
        this.btnLastLocComplete = btnLastLocComplete;
        this.labAngle = labAngle;
        this.labAntenGps = labAntenGps;
        this.labAntenGsm = labAntenGsm;
        this.labBalanc = labBalanc;
        this.labCarBat = labCarBat;
        this.labCarTemp = labCarTemp;
        this.labCountMahvare = labCountMahvare;
        this.labDistance = labDistance;
        this.labGpsTime = labGpsTime;
        this.labGro = labGro;
        this.labHDOP = labHDOP;
        this.labHeading = labHeading;
        this.labHeight = labHeight;
        this.labInputOutput = labInputOutput;
        this.labOnTime = labOnTime;
        this.labServerDate = labServerDate;
        this.labServerTime = labServerTime;
        this.labTemp = labTemp;
        this.labTrackerBat = labTrackerBat;
        this.labVerApp = labVerApp;
        this.labVerFw = labVerFw;
        this.nestedScrollView = nestedScrollView;
        this.tableLayout = tableLayout;
        this.textAngle = textAngle;
        this.textAntenGps = textAntenGps;
        this.textAntenGsm = textAntenGsm;
        this.textBalanc = textBalanc;
        this.textCarBat = textCarBat;
        this.textCarTemp = textCarTemp;
        this.textCountMahvare = textCountMahvare;
        this.textDistance = textDistance;
        this.textGpsTime = textGpsTime;
        this.textGro = textGro;
        this.textHDOP = textHDOP;
        this.textHeading = textHeading;
        this.textHeight = textHeight;
        this.textInputOutput = textInputOutput;
        this.textOnTime = textOnTime;
        this.textServerDate = textServerDate;
        this.textServerTime = textServerTime;
        this.textTemp = textTemp;
        this.textTrackerBat = textTrackerBat;
        this.textVerApp = textVerApp;
        this.textVerFw = textVerFw;
    }

    /**
     * Returns the same ConstraintLayout instance that bind received, so adding it to a parent or
     * passing it to setContentView shows exactly the views these fields point at.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The returned root is in no
     * hierarchy and gets no layout parameters from a parent, so the caller must place it itself.
     */
    @NonNull
    public static CompleteTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, where a null parent is accepted because
        // attachToParent is false.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false, because the attach step
     * below calls parent.addView without a null check.
     */
    @NonNull
    public static CompleteTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. With false, LayoutInflater returns the
        // inflated layout root itself rather than the parent, and that root is the view bind
        // needs. A non-null parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.complete_table, parent, false);
        // Only when this is true is root added. With false, the caller is responsible for placing
        // root, even if a parent was given for layout parameters.
        if (attachToParent) {
            // Attaching happens after inflation, so the layout parameters derived from parent
            // during inflate are already on root when it is added.
            parent.addView(root);
        }
        // bind runs after any attach. If a required id is missing, the exception is thrown after
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout, whether it came from inflate or
     * elsewhere. Each lookup goes through ViewBindings.findChildViewById on rootView and must
     * return non-null.
     */
    @NonNull
    public static CompleteTableBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Labeled block: the success path returns from inside it, so the statements after the
        // block run only when a break leaves it. At that moment id still holds the resource id
        // that failed to resolve.
        missingId: {
            id = R.id.btn_back_msg;
            // The generic lookup takes its type from the variable, so a view found under this id
            // that is not a Button fails with a ClassCastException here, not with the missing-id
            // error below.
            Button btnBackMsg = ViewBindings.findChildViewById(rootView, id);
            // Checks run one at a time in this fixed order, so only the first absent id is
            // reported. If both lab_gro and text_gro were missing, the message would name lab_gro
            // because it is tried earlier.
            if (btnBackMsg == null) {
                break missingId;
            }

            id = R.id.btn_last_loc_complete;
            Button btnLastLocComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnLastLocComplete == null) {
                break missingId;
            }

            id = R.id.lab_angle;
            TextView labAngle = ViewBindings.findChildViewById(rootView, id);
            if (labAngle == null) {
                break missingId;
            }

            id = R.id.lab_anten_gps;
            TextView labAntenGps = ViewBindings.findChildViewById(rootView, id);
            if (labAntenGps == null) {
                break missingId;
            }

            id = R.id.lab_anten_gsm;
            TextView labAntenGsm = ViewBindings.findChildViewById(rootView, id);
            if (labAntenGsm == null) {
                break missingId;
            }

            id = R.id.lab_balanc;
            TextView labBalanc = ViewBindings.findChildViewById(rootView, id);
            if (labBalanc == null) {
                break missingId;
            }

            id = R.id.lab_car_bat;
            TextView labCarBat = ViewBindings.findChildViewById(rootView, id);
            if (labCarBat == null) {
                break missingId;
            }

            id = R.id.lab_car_temp;
            TextView labCarTemp = ViewBindings.findChildViewById(rootView, id);
            if (labCarTemp == null) {
                break missingId;
            }

            id = R.id.lab_count_mahvare;
            TextView labCountMahvare = ViewBindings.findChildViewById(rootView, id);
            if (labCountMahvare == null) {
                break missingId;
            }

            id = R.id.lab_distance;
            TextView labDistance = ViewBindings.findChildViewById(rootView, id);
            if (labDistance == null) {
                break missingId;
            }

            id = R.id.lab_gps_time;
            TextView labGpsTime = ViewBindings.findChildViewById(rootView, id);
            if (labGpsTime == null) {
                break missingId;
            }

            id = R.id.lab_gro;
            TextView labGro = ViewBindings.findChildViewById(rootView, id);
            if (labGro == null) {
                break missingId;
            }

            id = R.id.lab_HDOP;
            TextView labHDOP = ViewBindings.findChildViewById(rootView, id);
            if (labHDOP == null) {
                break missingId;
            }

            id = R.id.lab_heading;
            TextView labHeading = ViewBindings.findChildViewById(rootView, id);
            if (labHeading == null) {
                break missingId;
            }

            id = R.id.lab_height;
            TextView labHeight = ViewBindings.findChildViewById(rootView, id);
            if (labHeight == null) {
                break missingId;
            }

            id = R.id.lab_input_output;
            TextView labInputOutput = ViewBindings.findChildViewById(rootView, id);
            if (labInputOutput == null) {
                break missingId;
            }

            id = R.id.lab_on_time;
            TextView labOnTime = ViewBindings.findChildViewById(rootView, id);
            if (labOnTime == null) {
                break missingId;
            }

            id = R.id.lab_server_date;
            TextView labServerDate = ViewBindings.findChildViewById(rootView, id);
            if (labServerDate == null) {
                break missingId;
            }

            id = R.id.lab_server_time;
            TextView labServerTime = ViewBindings.findChildViewById(rootView, id);
            if (labServerTime == null) {
                break missingId;
            }

            id = R.id.lab_temp;
            TextView labTemp = ViewBindings.findChildViewById(rootView, id);
            if (labTemp == null) {
                break missingId;
            }

            id = R.id.lab_tracker_bat;
            TextView labTrackerBat = ViewBindings.findChildViewById(rootView, id);
            if (labTrackerBat == null) {
                break missingId;
            }

            id = R.id.lab_ver_app;
            TextView labVerApp = ViewBindings.findChildViewById(rootView, id);
            if (labVerApp == null) {
                break missingId;
            }

            id = R.id.lab_ver_fw;
            TextView labVerFw = ViewBindings.findChildViewById(rootView, id);
            if (labVerFw == null) {
                break missingId;
            }

            // Unlike the snake_case ids around it, this id and tableLayout are camelCase, and the
            // Java variable names match them exactly as written.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.text_angle;
            TextView textAngle = ViewBindings.findChildViewById(rootView, id);
            if (textAngle == null) {
                break missingId;
            }

            id = R.id.text_anten_gps;
            TextView textAntenGps = ViewBindings.findChildViewById(rootView, id);
            if (textAntenGps == null) {
                break missingId;
            }

            id = R.id.text_anten_gsm;
            TextView textAntenGsm = ViewBindings.findChildViewById(rootView, id);
            if (textAntenGsm == null) {
                break missingId;
            }

            id = R.id.text_balanc;
            TextView textBalanc = ViewBindings.findChildViewById(rootView, id);
            if (textBalanc == null) {
                break missingId;
            }

            id = R.id.text_car_bat;
            TextView textCarBat = ViewBindings.findChildViewById(rootView, id);
            if (textCarBat == null) {
                break missingId;
            }

            id = R.id.text_car_temp;
            TextView textCarTemp = ViewBindings.findChildViewById(rootView, id);
            if (textCarTemp == null) {
                break missingId;
            }

            id = R.id.text_count_mahvare;
            TextView textCountMahvare = ViewBindings.findChildViewById(rootView, id);
            if (textCountMahvare == null) {
                break missingId;
            }

            id = R.id.text_distance;
            TextView textDistance = ViewBindings.findChildViewById(rootView, id);
            if (textDistance == null) {
                break missingId;
            }

            id = R.id.text_gps_time;
            TextView textGpsTime = ViewBindings.findChildViewById(rootView, id);
            if (textGpsTime == null) {
                break missingId;
            }

            id = R.id.text_gro;
            TextView textGro = ViewBindings.findChildViewById(rootView, id);
            if (textGro == null) {
                break missingId;
            }

            id = R.id.text_HDOP;
            TextView textHDOP = ViewBindings.findChildViewById(rootView, id);
            if (textHDOP == null) {
                break missingId;
            }

            id = R.id.text_heading;
            TextView textHeading = ViewBindings.findChildViewById(rootView, id);
            if (textHeading == null) {
                break missingId;
            }

            id = R.id.text_height;
            TextView textHeight = ViewBindings.findChildViewById(rootView, id);
            if (textHeight == null) {
                break missingId;
            }

            id = R.id.text_input_output;
            TextView textInputOutput = ViewBindings.findChildViewById(rootView, id);
            if (textInputOutput == null) {
                break missingId;
            }

            id = R.id.text_on_time;
            TextView textOnTime = ViewBindings.findChildViewById(rootView, id);
            if (textOnTime == null) {
                break missingId;
            }

            id = R.id.text_server_date;
            TextView textServerDate = ViewBindings.findChildViewById(rootView, id);
            if (textServerDate == null) {
                break missingId;
            }

            id = R.id.text_server_time;
            TextView textServerTime = ViewBindings.findChildViewById(rootView, id);
            if (textServerTime == null) {
                break missingId;
            }

            id = R.id.text_temp;
            TextView textTemp = ViewBindings.findChildViewById(rootView, id);
            if (textTemp == null) {
                break missingId;
            }

            id = R.id.text_tracker_bat;
            TextView textTrackerBat = ViewBindings.findChildViewById(rootView, id);
            if (textTrackerBat == null) {
                break missingId;
            }

            id = R.id.text_ver_app;
            TextView textVerApp = ViewBindings.findChildViewById(rootView, id);
            if (textVerApp == null) {
                break missingId;
            }

            id = R.id.text_ver_fw;
            TextView textVerFw = ViewBindings.findChildViewById(rootView, id);
            if (textVerFw == null) {
                break missingId;
            }

            // Reached only when all 46 lookups succeeded. The cast assumes the root view is a
            // ConstraintLayout; any other root class throws ClassCastException here instead of the
            // missing-view error.
            return new CompleteTableBinding((ConstraintLayout) rootView, btnBackMsg,
                    btnLastLocComplete, labAngle, labAntenGps, labAntenGsm, labBalanc, labCarBat,
                    labCarTemp, labCountMahvare, labDistance, labGpsTime, labGro, labHDOP,
                    labHeading, labHeight, labInputOutput, labOnTime, labServerDate, labServerTime,
                    labTemp, labTrackerBat, labVerApp, labVerFw, nestedScrollView, tableLayout,
                    textAngle, textAntenGps, textAntenGsm, textBalanc, textCarBat, textCarTemp,
                    textCountMahvare, textDistance, textGpsTime, textGro, textHDOP, textHeading,
                    textHeight, textInputOutput, textOnTime, textServerDate, textServerTime,
                    textTemp, textTrackerBat, textVerApp, textVerFw);
        }
        // getResourceName turns the numeric id back into its full name in the form
        // package:type/entry. For example, it gives com.brilano.gps_tracker:id/lab_gro when
        // lab_gro was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException whose message ends with the name from
        // the line above. Nothing here catches it, so callers of bind and of both inflate
        // overloads receive it unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
