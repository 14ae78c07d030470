/*
 * Holds a three-level region tree: a province, its cities in ChildrenBean and each city's
 * districts in ChildrenBean2. Every level keeps a label and a value and gives its label as picker
 * text, so one list per level can feed a linked wheel picker. Each level's fields are set only
 * through its setters.
 */
package com.ixvera.paintingandcalligraphy.dialog.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region data (assets/province.json), with its cities and their districts; the
 * wheels show each one's label.
 */
public class AddressListModel implements IPickerViewData {
    /**
     * label is what the wheel shows; value is kept beside it for callers and never shown.
     */
    private String label;
    private String value;
    /**
     * Null until setChildren is called, since nothing here sets a default; a caller walking from
     * province to city must allow for that.
     */
    private List<ChildrenBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Returns label, not value, so two entries with the same label look alike on the wheel.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * A city.
     */
    public static class ChildrenBean implements IPickerViewData {
        private String label;
        private String value;
        /**
         * This city's districts, likewise null until setChildren is called.
         */
        private List<ChildrenBean2> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean2> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean2> children) {
            this.children = children;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }

        /**
         * A district.
         */
        public static class ChildrenBean2 implements IPickerViewData {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Same rule as the levels above: the wheel text is the label.
             */
            @Override
            public String getPickerViewText() {
                return label;
            }
        }
    }
}
