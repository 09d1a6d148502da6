// Stand-in for the Places search screen: the places library is not served (and its service was
// shut down). A plain form built in code: place name, latitude, longitude and OK. OK returns
// RESULT_OK with the place (PlaceAutocomplete.getPlace reads it); Back returns RESULT_CANCELED.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PlaceAutocompleteActivity extends Activity {

    private EditText nameInput;
    private EditText latitudeInput;
    private EditText longitudeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add a place");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        form.setPadding(padding, padding, padding, padding);

        int coordinateType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED;
        nameInput = addInput(form, "Place name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        latitudeInput = addInput(form, "Latitude", coordinateType);
        longitudeInput = addInput(form, "Longitude", coordinateType);

        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> submit());
        form.addView(okButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(form);
    }

    private EditText addInput(LinearLayout form, String hint, int inputType) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setSingleLine(true);
        form.addView(input, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return input;
    }

    /**
     * A blank name or a coordinate out of range marks its field and keeps the form open.
     */
    private void submit() {
        String name = nameInput.getText().toString().trim();
        Double latitude = readCoordinate(latitudeInput, 90);
        Double longitude = readCoordinate(longitudeInput, 180);
        if (name.isEmpty()) {
            nameInput.setError("Enter a name");
        }
        if (name.isEmpty() || latitude == null || longitude == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, PlaceAutocomplete.makePlaceId(latitude, longitude));
        result.putExtra(PlaceAutocomplete.EXTRA_PLACE_NAME, name);
        result.putExtra(PlaceAutocomplete.EXTRA_LATITUDE, latitude.doubleValue());
        result.putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, longitude.doubleValue());
        // Only RESULT_OK, or RESULT_CANCELED by Back, ever comes from this form; the library's
        // search screen can also return PlaceAutocomplete.RESULT_ERROR, which is never set here.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The value in degrees, or null (and the field marked) when it is not a number within
     * -limit..limit.
     */
    private Double readCoordinate(EditText input, double limit) {
        try {
            double value = Double.parseDouble(input.getText().toString().trim());
            if (value >= -limit && value <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // Marked below.
        }
        input.setError("Enter a number from " + (int) -limit + " to " + (int) limit);
        return null;
    }
}
