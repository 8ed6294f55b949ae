/*
 * Stand-in for com.bigkoo.pickerview.model.IPickerViewData of Bigkoo's Android-PickerView 3.x,
 * which no registry serves. An item handed to OptionsPickerView.setPicker(List) that implements
 * it is labelled on the wheel with getPickerViewText(); any other item with toString().
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
