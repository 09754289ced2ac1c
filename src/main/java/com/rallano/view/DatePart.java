/*
 * Package-private set of date and time fields, ordered from year down to minute.
 */
package com.rallano.view;

enum DatePart
{
    YEAR, MONTH, DATE, HOUR, MINUTE;
}
