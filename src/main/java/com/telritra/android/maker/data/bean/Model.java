/*
 * Parcels a Model by registering it in the ModelStore singleton and writing only the int that the
 * store returns. It rebuilds the Model by looking that int up in the same store. The object
 * reference crosses the Parcel instead of its fields being copied. Unparcelling depends on the
 * store still holding that entry.
 */
package com.telritra.android.maker.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telritra.android.maker.data.ModelStore;

public class Model implements Parcelable {

    public Model() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only an id is parcelled; the instance itself stays in the store
        parcel.writeInt(ModelStore.getInstance().put(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel parcel) {
            int anInt = parcel.readInt();
            // Returns whatever the store maps to the id; no new Model is built here.
            return ModelStore.getInstance().get(anInt);
        }

        @Override
        public Model[] newArray(int i) {
            // Only sizes the array; the slots stay null until filled.
            return new Model[i];
        }
    };
}
