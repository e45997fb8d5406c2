package com.talrarel.pro.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

// Вспомогательный класс для работы с размерами экрана и конвертации единиц измерения
// Предоставляет методы для перевода между пикселями и dp, получения размеров экрана и проверки пустоты списка
public class DisplayUtils {

    // Кэшированные значения ширины и высоты экрана
    public static int screenWidth;   // Ширина экрана устройства в пикселях
    public static int screenHeight;  // Высота экрана устройства в пикселях

    // Конвертация пикселей (px) в density-independent pixels (dp)
    // Формула: px / density = dp
    public static int pxToDp(Context context, float px) {
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    // Кэшированное значение плотности экрана (0 до первой инициализации)
    private static float density = 0;

    // Сохраняет плотность экрана для последующих вызовов
    public static void initDensity(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density; // Сохраняем плотность для быстрого доступа
    }

    // Конвертация density-independent pixels (dp) в пиксели (px) с кэшированием плотности
    // Формула: dp * density = px
    public static int dpToPxCached(Context context, float dp) {
        if (density == 0) initDensity(context); // Инициализируем плотность при первом вызове
        return (int) ((dp * density) + 0.5f);   // Конвертация с округлением
    }

    // Проверяет, является ли список пустым или null
    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0; // Возвращает true если список null или пустой
    }

    // Получает ширину экрана устройства в пикселях
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels; // Возвращает ширину экрана
    }

    // Конвертация dp в пиксели без кэширования (используется стандартный DisplayMetrics.density)
    // Формула: dp * density = px
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    // Инициализирует кэшированные значения ширины и высоты экрана
    public static void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Сохраняем размеры экрана в статические переменные для быстрого доступа
        screenWidth = displayMetrics.widthPixels;  // Ширина экрана
        screenHeight = displayMetrics.heightPixels; // Высота экрана
    }

    // Получает высоту экрана устройства с кэшированием
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) initScreenSize(context); // Инициализируем при первом вызове
        return screenHeight; // Возвращает высоту экрана
    }
}
