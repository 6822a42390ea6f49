package com.teltenex.calculator.network;

import com.teltenex.calculator.viewmodel.ExchangeResponse;

/**
 * The exchange-rate service; HttpClient.create fills each URL's %s with the arguments in order.
 */
public interface ExchangeRateService {

    @GetRequest(url = "http://www.calc-service.example:8080/exchange/currencies?key=%s")
    CurrencyListResponse fetchCurrencies(String key);

    /**
     * The three %s take key, from and to in this order, so the parameters must stay in the same
     * order.
     */
    @GetRequest(url = "http://www.calc-service.example:8080/exchange/rate?key=%s&from=%s&to=%s")
    ExchangeResponse getExchangeRate(String key, String from, String to);
}
