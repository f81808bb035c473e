// Stand-in for the Persian material date/time picker (com.mohamadamin.persianmaterialdatetimepicker), which no registry here serves: the picker view type passed to OnTimeSetListener.
package com.mohamadamin.persianmaterialdatetimepicker.time;

public class RadialPickerLayout {
}
