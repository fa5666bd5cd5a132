/*
 * Holds code, msg and a two-level list: TypeEntity brands, each with a brand_name and a list of
 * ModelEntity types that carry type_name and type_id. Both levels have a check boolean with a
 * setter, starting false. Only ModelEntity is Parcelable, so single types can travel in an Intent
 * or Bundle but whole brands cannot. SearchBean also uses ModelEntity.
 */
package com.sollerel.ehuigou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Model {

    private String code;
    private String msg;
    private List<TypeEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TypeEntity> getData() {
        return data;
    }

    public static class TypeEntity {

        private String brand_name;
        private List<ModelEntity> types;
        private boolean check;

        public String getBrand_name() {
            return brand_name;
        }

        public List<ModelEntity> getTypes() {
            return types;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class ModelEntity implements Parcelable {

            private String type_name;
            private String type_id;
            private boolean check;

            /**
             * The public no-arg constructor sits beside the Parcel constructor so instances can
             * also be created without a Parcel.
             */
            public ModelEntity() {
            }

            public String getType_name() {
                return type_name;
            }

            public String getType_id() {
                return type_id;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Reads fields in the same order writeToParcel writes them: type_name, type_id, then
             * one byte for check. Changing one order without the other mixes up the fields.
             */
            protected ModelEntity(Parcel in) {
                type_name = in.readString();
                type_id = in.readString();
                check = in.readByte() != 0;
            }

            public static final Creator<ModelEntity> CREATOR = new Creator<ModelEntity>() {
                @Override
                public ModelEntity createFromParcel(Parcel in) {
                    return new ModelEntity(in);
                }

                @Override
                public ModelEntity[] newArray(int size) {
                    return new ModelEntity[size];
                }
            };

            /**
             * Returns 0 because the written contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type_name);
                dest.writeString(type_id);
                // check is written as one byte, 1 for true and 0 for false, and the Parcel
                // constructor reads any nonzero byte back as true.
                dest.writeByte((byte) (check ? 1 : 0));
            }
        }
    }
}
