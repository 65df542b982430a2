package app.contentdetail.viewmodel
