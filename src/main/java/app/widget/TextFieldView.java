/*
 * Final subclass of SharedBase with no members; everything comes from SharedBase.
 */
package app.widget;

import base.SharedBase;

public final class TextFieldView extends SharedBase {

}
